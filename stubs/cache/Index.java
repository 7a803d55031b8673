/*
 * Stand-in for a library class of unknown origin (probably Flutter engine or plugin internals;
 * readable name): the index of the session cache, as SwitchTask's kind 21 saves the session key.
 * Only the members the calling code uses.
 */
package cache;

import java.util.HashMap;
import java.util.Map;

public class Index {
    public final Map<Integer, Object> map = new HashMap<>();
}
