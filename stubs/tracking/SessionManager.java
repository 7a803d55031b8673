// Stand-in for Play services measurement: tracking.SessionManager.
package tracking;

public class SessionManager {
}
