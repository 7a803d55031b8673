// Stand-in for Play services measurement: app.source.EventSource.
package app.source;

public class EventSource {
}
