/*
 * Stand-in for an AndroidX emoji2 library class (a piece of EmojiCompat's font loading, which
 * DispatchTask's kind 3 and SwitchTask's kind 1 run).
 * Only the members the calling code uses.
 */
package emoji;

import bridge.FontCallback;

import java.util.concurrent.ThreadPoolExecutor;

/** Passes a load outcome on to the caller's callback and then shuts the load executor down. */
public class FontLoadCallback {
    public final FontCallback callback;
    public final ThreadPoolExecutor executor;

    public FontLoadCallback(FontCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public void onLoaded(Object result) {
        try {
            callback.onSuccess(result);
        } finally {
            executor.shutdown();
        }
    }

    public void onFailed(Throwable throwable) {
        try {
            callback.onFailed(throwable);
        } finally {
            executor.shutdown();
        }
    }
}
