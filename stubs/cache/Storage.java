/*
 * Stand-in for a library class of unknown origin (probably Flutter engine or plugin internals;
 * readable name): the storage of the session cache (its index and the last copy written out), as
 * SwitchTask's kind 21 saves the session key.
 * Only the members the calling code uses.
 */
package cache;

import java.util.HashMap;
import java.util.Map;

/** Holds the index and the last copy of it that was written out. */
public class Storage {
    public final Index index = new Index();
    public Map<Integer, Object> written = new HashMap<>();

    public synchronized void write() {
        written = new HashMap<>(index.map);
    }
}
