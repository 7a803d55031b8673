/*
 * Whether the user lets the app post notifications.
 */
package compat;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public final class NotificationUtils {
    private NotificationUtils() {
    }

    /** Before API 24 there is no switch to read: notifications count as enabled. */
    public static boolean areEnabled(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return true;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return manager != null && manager.areNotificationsEnabled();
    }
}
