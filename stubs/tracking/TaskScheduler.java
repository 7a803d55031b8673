// Stand-in for Play services measurement: tracking.TaskScheduler.
package tracking;

public class TaskScheduler {
}
