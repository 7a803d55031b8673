/*
 * Holds the notification settings made before the SDK is set up; SdkManager replays them onto
 * AiquaNotificationSettings (and the in-app visibility and opened URI onto the coordinator).
 */
package app.push;

import android.net.Uri;

import app.notification.NotificationSettings;

public final class PendingNotificationSettings implements NotificationSettings {
    public Boolean enablePushNotificationStorage;
    public Number maxStoredNotifications;
    public Number inboxRecordLimit;
    public Boolean inAppCampaignVisible;
    public Uri openedUri;
}
