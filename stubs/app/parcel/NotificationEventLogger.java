// Stand-in for Firebase Messaging: app.parcel.NotificationEventLogger.
package app.parcel;

public class NotificationEventLogger {
}
