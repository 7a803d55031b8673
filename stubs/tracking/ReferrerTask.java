// Stand-in for Play services measurement: tracking.ReferrerTask.
package tracking;

public class ReferrerTask {
}
