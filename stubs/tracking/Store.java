// Stand-in for Firebase Crashlytics: tracking.Store.
package tracking;

public class Store {
}
