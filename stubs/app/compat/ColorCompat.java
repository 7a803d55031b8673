/*
 * Stand-in for an AndroidX core library class (ContextCompat-style helper under a readable name).
 * Only the members the calling code uses.
 */
package app.compat;

import android.content.Context;

public final class ColorCompat {
    private ColorCompat() {}

    /** Returns the colour for the resource id, themed by the context. */
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
