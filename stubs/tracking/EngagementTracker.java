// Stand-in for Play services measurement: tracking.EngagementTracker.
package tracking;

public class EngagementTracker {
}
