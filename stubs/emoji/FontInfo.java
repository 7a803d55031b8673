/*
 * Stand-in for an AndroidX emoji2 library class (a piece of EmojiCompat's font loading, which
 * DispatchTask's kind 3 and SwitchTask's kind 1 run).
 * Only the members the calling code uses.
 */
package emoji;

/** A found emoji font provider; state does the loading. */
public class FontInfo {
    public final Object state;

    public FontInfo(Object state) {
        this.state = state;
    }
}
