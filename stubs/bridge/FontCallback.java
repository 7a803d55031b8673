/*
 * Stand-in for an AndroidX emoji2 library class (EmojiCompat font-loading piece (DispatchTask 3, SwitchTask 1)).
 * Only the members the calling code uses.
 */
package bridge;

/** Told the outcome of an emoji font load. */
public interface FontCallback {
    void onSuccess(Object result);

    void onFailure(Throwable throwable);

    void onFailed(Throwable throwable);
}
