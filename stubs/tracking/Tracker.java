// Stand-in for Firebase Crashlytics: tracking.Tracker.
package tracking;

public class Tracker {
}
