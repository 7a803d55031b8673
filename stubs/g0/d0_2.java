/*
 * Stand-in for an AndroidX core library class (NotificationManagerCompat areNotificationsEnabled helper; JobIntentService internals (renamed)).
 * NotificationManagerCompat.areNotificationsEnabled.
 * Only the members the calling code uses.
 */
package g0;

import android.app.NotificationManager;

public final class d0_2 {
    private d0_2() {}

    /** Whether the app may post notifications. */
    public static boolean a(NotificationManager manager) {
        return manager.areNotificationsEnabled();
    }
}
