/*
 * Stand-in for a unclear library library class (SwitchTask/TaskRunnable library case piece (probably Flutter engine or plugin internals)).
 * Only the members the calling code uses.
 */
package cache;

import android.content.Context;

public class SessionState {
    public final Object lock = new Object();
    public Context context;
    public String key;
    public final Cache cache = new Cache();
}
