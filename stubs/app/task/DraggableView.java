// Stand-in for a Flutter plugin view that reports pointer events (under a readable name): emitEvent
// keeps the last event it was given.
package app.task;

public class DraggableView {
    public boolean lastDown;
    public float lastX;
    public float lastY;
    public long lastTime;

    public void emitEvent(boolean down, float x, float y, long time) {
        lastDown = down;
        lastX = x;
        lastY = y;
        lastTime = time;
    }
}
