// Stand-in for Firebase Messaging: MessagingAnalytics.logEvent (an FCM event such as "_no" with
// its parameters). The analytics connector is not rebuilt: the event is logged.
package app.parcel;

import android.os.Bundle;
import android.util.Log;

public final class NotificationEventLogger {
    private NotificationEventLogger() {
    }

    public static void logEvent(String event, Bundle params) {
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Logging to scion event=" + event + " scionPayload=" + params);
        }
    }
}
