/*
 * Stand-in for an AndroidX CameraX class (Logger; readable name): writes warnings to logcat.
 */
package diagnostics;

import android.util.Log;

public class AppierSdkInstance {
    public static void warn(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
