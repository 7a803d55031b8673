/*
 * Stand-in for an AndroidX core library class (ContextCompat-style helper under a readable name).
 * Only the members the calling code uses.
 */
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DrawableUtil {
    private DrawableUtil() {}

    /** Returns the drawable for the resource id, themed by the context. */
    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
