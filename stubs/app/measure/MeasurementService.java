// Stand-in for Play services measurement: app.measure.MeasurementService.
package app.measure;

public class MeasurementService {
}
