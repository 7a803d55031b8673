/*
 * Stand-in for a unclear library library class (SwitchTask/TaskRunnable library case piece (probably Flutter engine or plugin internals)).
 * Only the members the calling code uses.
 */
package cache;

import java.util.HashMap;
import java.util.Map;

public class Index {
    public final Map<Integer, Object> map = new HashMap<>();
}
