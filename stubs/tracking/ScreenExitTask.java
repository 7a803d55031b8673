// Stand-in for Play services measurement: tracking.ScreenExitTask.
package tracking;

public class ScreenExitTask {
}
