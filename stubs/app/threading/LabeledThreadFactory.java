// Stand-in for Play services IPC client: app.threading.LabeledThreadFactory.
package app.threading;

public class LabeledThreadFactory {
}
