/*
 * Stand-in for an AndroidX emoji2 library class (a piece of EmojiCompat's font loading, which
 * DispatchTask's kind 3 and SwitchTask's kind 1 run).
 * Only the members the calling code uses.
 */
package emoji;

import android.content.Context;

import java.util.concurrent.Executor;

/** Load state for one emoji font request: the executor to load on and the waiting callback. */
public class FontState {
    public final Object lock = new Object();
    public final Context context;
    public final String key;
    public Executor executor;
    public Object callback;

    public FontState(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    public void load(Object callback) {
        synchronized (lock) {
            this.callback = callback;
        }
    }
}
