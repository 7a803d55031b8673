/*
 * Stand-in for an AndroidX emoji2 library class (a piece of EmojiCompat's font loading, which
 * DispatchTask's kind 3 and SwitchTask's kind 1 run).
 * Only the members the calling code uses.
 */
package emojidata;

import android.graphics.Typeface;

/** The emoji font and the metadata read from the same file. */
public class EmojiRepo {
    public final Typeface typeface;
    public final Object metadata;

    public EmojiRepo(Typeface typeface, Object metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
