/*
 * Stand-in for an AndroidX core/collection library class (ContextCompat.getDrawable; renamed ContextCompat / LocaleListCompat / ArraySet piece).
 * ContextCompat.getDrawable.
 * Only the members the calling code uses.
 */
package h0;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class a_2 {
    private a_2() {}

    /** Returns the drawable for the resource id, themed by the context. */
    public static Drawable b(Context context, int id) {
        return context.getDrawable(id);
    }
}
