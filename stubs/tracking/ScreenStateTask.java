// Stand-in for Play services measurement: tracking.ScreenStateTask.
package tracking;

public class ScreenStateTask {
}
