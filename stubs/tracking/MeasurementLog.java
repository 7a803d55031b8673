// Stand-in for Play services measurement: tracking.MeasurementLog.
package tracking;

public class MeasurementLog {
}
