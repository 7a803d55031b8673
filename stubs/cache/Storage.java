/*
 * Stand-in for a unclear library library class (SwitchTask/TaskRunnable library case piece (probably Flutter engine or plugin internals)).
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
