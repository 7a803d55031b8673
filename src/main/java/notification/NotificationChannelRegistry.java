/*
 * The SDK's view of the app's notification channels (the defaults po and pho, the channels tm and
 * oau, and one AIQUA_ channel per shown notification) and of the PendingIntents of the
 * notifications it shows, by Android notification id. One registry per process; it is also the
 * lock for those PendingIntents.
 */
package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class NotificationChannelRegistry {
    public static final Factory factory = new Factory();

    public final NotificationManager manager;
    public final Compat compat;
    public final Map<Integer, Set<PendingIntent>> pendingIntents = new HashMap<>();

    private NotificationChannelRegistry(Context appContext) {
        this.manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        this.compat = new Compat(appContext);
    }

    public static final class Factory {
        private NotificationChannelRegistry registry;

        public synchronized NotificationChannelRegistry getInstance(Context context) {
            if (registry == null) {
                registry = new NotificationChannelRegistry(context.getApplicationContext());
            }
            return registry;
        }
    }

    /** The application context the registry works with. */
    public static final class Compat {
        public final Context appContext;

        Compat(Context appContext) {
            this.appContext = appContext;
        }
    }

    /** The channels the user has not switched off, by id (empty before API 26). */
    public Map<String, NotificationChannel> getChannels() {
        Map<String, NotificationChannel> channels = new LinkedHashMap<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            for (NotificationChannel channel : manager.getNotificationChannels()) {
                if (channel.getImportance() != NotificationManager.IMPORTANCE_NONE) {
                    channels.put(channel.getId(), channel);
                }
            }
        }
        return channels;
    }

    /** Deletes a channel of a shown notification, which also removes its notification. */
    public void removeChannel(String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && channelId != null) {
            manager.deleteNotificationChannel(channelId);
        }
    }
}
