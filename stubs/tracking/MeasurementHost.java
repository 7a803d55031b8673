// Stand-in for Play services measurement: tracking.MeasurementHost.
package tracking;

public class MeasurementHost {
}
