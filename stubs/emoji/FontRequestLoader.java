/*
 * Stand-in for an AndroidX emoji2 library class (a piece of EmojiCompat's font loading, which
 * DispatchTask's kind 3 and SwitchTask's kind 1 run).
 * Uses the stand-ins support.LoaderCallback and text.TypefaceLoader.
 * Only the members the calling code uses.
 */
package emoji;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import fonts.FontFetchResult;
import support.LoaderCallback;
import text.TypefaceLoader;

/** Fetches the emoji font file from a font provider and reports to its callback. */
public class FontRequestLoader {
    public final Object lock = new Object();
    public Context context;
    public LoaderCallback callback;
    public TypefaceLoader typefaceLoader;
    public final String authority;

    public FontRequestLoader(Context context, String authority, TypefaceLoader typefaceLoader) {
        this.context = context.getApplicationContext();
        this.authority = authority;
        this.typefaceLoader = typefaceLoader;
    }

    /** Code 0 with the font file's uri, or 1 when the provider or its font is missing. */
    public FontFetchResult fetch() {
        if (context.getPackageManager().resolveContentProvider(authority, 0) == null) {
            return new FontFetchResult(1, null);
        }
        Uri files = new Uri.Builder().scheme("content").authority(authority).appendPath("file").build();
        Cursor cursor = context.getContentResolver().query(files, new String[] {"_id", "result_code"}, null, null, null);
        if (cursor == null) {
            return new FontFetchResult(1, null);
        }
        try {
            if (!cursor.moveToFirst()) {
                return new FontFetchResult(1, null);
            }
            int code = cursor.getInt(1);
            return new FontFetchResult(code, Uri.withAppendedPath(files, String.valueOf(cursor.getLong(0))));
        } finally {
            cursor.close();
        }
    }

    public void cleanup() {
        synchronized (lock) {
            callback = null;
        }
    }
}
