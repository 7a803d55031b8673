// Stand-in for Play services measurement: app.measure.MeasurementContext.
package app.measure;

public class MeasurementContext {
}
