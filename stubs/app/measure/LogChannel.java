// Stand-in for Play services measurement: app.measure.LogChannel.
package app.measure;

public class LogChannel {
}
