// Stand-in for Play services measurement: app.measure.EventRecorder.
package app.measure;

public class EventRecorder {
}
