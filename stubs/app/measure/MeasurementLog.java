// Stand-in for Play services measurement: app.measure.MeasurementLog.
package app.measure;

public class MeasurementLog {
}
