// Stand-in for Firebase Crashlytics: app.analytics.AnalyticsEventReceiver.
package app.analytics;

public class AnalyticsEventReceiver {
}
