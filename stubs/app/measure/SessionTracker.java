// Stand-in for Play services measurement: app.measure.SessionTracker.
package app.measure;

public class SessionTracker {
}
