/*
 * Writes the push-notification storage settings to the SDK preferences, where
 * NotificationJobIntentService (pushNotificationStorageEnabled, maxNumStoredNotifications) and
 * RemoteMessageHandler (inbox_record_limit) read them.
 */
package app.push;

import android.content.Context;

import app.notification.NotificationSettings;
import campaign.SdkUtils;
import campaign.SettingsProvider;

/**
 * Each setter reads the context from coordinator.contextRef at call time and writes one
 * preference.
 */
public final class AiquaNotificationSettings implements NotificationSettings {
    public final SettingsProvider coordinator;

    public AiquaNotificationSettings(SettingsProvider coordinator) {
        this.coordinator = coordinator;
    }

    public void enablePushNotificationStorage() {
        // This only ever stores true; nothing in this class turns storage off again.
        SdkUtils.setBooleanPreference(coordinator.contextRef.get(), "pushNotificationStorageEnabled", true);
    }

    public void setMaxStoredNotifications(Long max) {
        // The SdkUtils setters take the value first, then the context, then the key, unlike the
        // boolean setter above.
        SdkUtils.setLongPreference(max, coordinator.contextRef.get(), "maxNumStoredNotifications");
    }

    public void setInboxRecordLimit(int limit) {
        SdkUtils.setIntPreference(limit, coordinator.contextRef.get(), "inbox_record_limit");
    }
}
