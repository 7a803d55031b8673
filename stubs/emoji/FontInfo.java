/*
 * Stand-in for an AndroidX emoji2 library class (EmojiCompat font-loading piece (DispatchTask 3, SwitchTask 1)).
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
