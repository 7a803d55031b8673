// Stand-in for Play services measurement: app.measure.MeasurementPrefs.
package app.measure;

public class MeasurementPrefs {
}
