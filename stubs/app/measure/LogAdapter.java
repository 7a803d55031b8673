// Stand-in for Play services measurement: the log adapter that routes leveled messages into the
// measurement service's log.
package app.measure;

public class LogAdapter {
    public final MeasurementService service;

    public LogAdapter(MeasurementService service) {
        this.service = service;
    }
}
