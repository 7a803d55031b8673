/*
 * Stand-in for an AndroidX emoji2 library class (a piece of EmojiCompat's font loading, which
 * DispatchTask's kind 3 and SwitchTask's kind 1 run).
 * Only the members the calling code uses.
 */
package bridge;

/** Told the outcome of an emoji font load. */
public interface FontCallback {
    void onSuccess(Object result);

    void onFailure(Throwable throwable);

    void onFailed(Throwable throwable);
}
