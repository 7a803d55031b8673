/*
 * The SDK's two default notification channels (API 26+): po for push notifications and pho for
 * heads-up push notifications.
 */
package app.sdk;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class ChannelFactory {
    private ChannelFactory() {
    }

    /** Nothing has to be set up before the channels are built; kept for the callers' sequence. */
    public static void prepare() {
    }

    public static NotificationChannel createPoChannel() {
        return new NotificationChannel("po", "Push notifications", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel createPhoChannel() {
        return new NotificationChannel("pho", "Heads-up push notifications", NotificationManager.IMPORTANCE_HIGH);
    }
}
