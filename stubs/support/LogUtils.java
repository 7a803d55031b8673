/*
 * Stand-in for a Media3/ExoPlayer library piece (Log).
 * Only the members the calling code uses.
 */
package support;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void logWithCode(int code, String message, String tag) {
        Log.w(tag, message + code);
    }
}
