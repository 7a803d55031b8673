/*
 * Stand-in for an AndroidX emoji2 library class (a piece of EmojiCompat's font loading, which
 * DispatchTask's kind 3 and SwitchTask's kind 1 run).
 * Only the members the calling code uses.
 */
package graphics;

import android.content.Context;
import android.graphics.Typeface;

import fonts.FontFetchResult;

import java.io.File;

/** Builds a Typeface from the first fetched font file. */
public class TypefaceFactory {
    public static final TypefaceFactory instance = new TypefaceFactory();

    public Typeface create(Context context, FontFetchResult[] fonts, int style) {
        if (fonts.length == 0 || fonts[0].uri == null || fonts[0].uri.getPath() == null) {
            return null;
        }
        return Typeface.create(Typeface.createFromFile(new File(fonts[0].uri.getPath())), style);
    }
}
