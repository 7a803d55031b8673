/*
 * Stand-in for an AndroidX emoji2 library class (a piece of EmojiCompat's font loading, which
 * DispatchTask's kind 3 and SwitchTask's kind 1 run).
 * Only the members the calling code uses.
 */
package fonts;

import android.net.Uri;

/** The outcome of a font fetch: a status code (0 = OK) and the font file's uri. */
public class FontFetchResult {
    public final int code;
    public final Uri uri;

    public FontFetchResult(int code, Uri uri) {
        this.code = code;
        this.uri = uri;
    }
}
