// Stand-in for Play services measurement: tracking.SessionTask.
package tracking;

public class SessionTask {
}
