/*
 * Stand-in for a library class of unknown origin (probably Flutter engine or plugin internals;
 * readable name): the session state (lock, context, key and cache), as SwitchTask's kind 21 saves
 * the session key.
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
