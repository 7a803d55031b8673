// Stand-in for Play services measurement: tracking.ScreenService.
package tracking;

public class ScreenService {
}
