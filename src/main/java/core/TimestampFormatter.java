/*
 * Lock class for the timestamp formatting of stored notifications (NotificationJobIntentService).
 */
package core;

public final class TimestampFormatter {
    private TimestampFormatter() {
    }
}
