// Stand-in for Firebase Crashlytics: app.clock.CurrentTime.
package app.clock;

public class CurrentTime {
}
