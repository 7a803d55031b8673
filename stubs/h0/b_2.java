/*
 * Stand-in for an AndroidX core/collection library class (ContextCompat.getColor; renamed ContextCompat / LocaleListCompat / ArraySet piece).
 * ContextCompat.getColor.
 * Only the members the calling code uses.
 */
package h0;

import android.content.Context;

public final class b_2 {
    private b_2() {}

    /** Returns the colour for the resource id, themed by the context. */
    public static int a(Context context, int id) {
        return context.getColor(id);
    }
}
