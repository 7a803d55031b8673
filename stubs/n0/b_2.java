/*
 * Stand-in for a renamed AndroidX core piece (BuildCompat.isAtLeastT).
 * Only the members the calling code uses.
 */
package n0;

import android.os.Build;

public final class b_2 {
    private b_2() {
    }

    public static boolean a() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
