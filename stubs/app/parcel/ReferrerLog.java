/*
 * Stand-in for a store install-referrer client logger (readable name): writes to logcat.
 */
package app.parcel;

import android.util.Log;

public class ReferrerLog {
    private static final String TAG = "InstallReferrerClient";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
