// Stand-in for Firebase Crashlytics: AnalyticsEventReceiver (receives Firebase Analytics events for breadcrumbs).
package app.analytics;

import android.os.Bundle;

public interface AnalyticsEventReceiver {
    void onAnalyticsEvent(String name, Bundle params);
}
