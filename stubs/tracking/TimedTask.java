// Stand-in for Play services measurement: tracking.TimedTask.
package tracking;

public class TimedTask {
}
