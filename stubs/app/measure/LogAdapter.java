// Stand-in for Play services measurement: app.measure.LogAdapter.
package app.measure;

public class LogAdapter {
}
