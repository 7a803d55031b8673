// Stand-in for Play services measurement: tracking.ScreenInfo.
package tracking;

public class ScreenInfo {
}
