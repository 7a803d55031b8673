// Stand-in for FlutterFire analytics' plugin state: the FirebaseAnalytics instance it drives.
package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsHolder {
    public FirebaseAnalytics analytics;
}
