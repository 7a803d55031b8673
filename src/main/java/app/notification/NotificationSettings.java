/*
 * Where the push-notification storage settings go: buffered until the SDK is set up
 * (PendingNotificationSettings), then written to the preferences (AiquaNotificationSettings).
 */
package app.notification;

public interface NotificationSettings {
}
