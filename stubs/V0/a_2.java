/*
 * Stand-in for a renamed Media3/ExoPlayer internal (Assertions and Log).
 * Only the members the calling code uses.
 */
package V0;

import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    public static void e(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void i(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void n(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
