// Stand-in for a Flutter plugin's event position (under a readable name).
package app.task;

public class EventPosition {
    public float x;
    public float y;
}
