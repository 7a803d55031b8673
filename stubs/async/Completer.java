/*
 * Stand-in for an AndroidX CameraX library class (CameraX camera2 internal under a readable name).
 * Only the members the calling code uses.
 */
package async;

/** Completes a pending result once, with a value or with a failure. */
public class Completer {
    private boolean done;
    public Object value;
    public Throwable failure;

    public synchronized boolean complete(Object value) {
        if (done) {
            return false;
        }
        done = true;
        this.value = value;
        return true;
    }

    public synchronized boolean fail(Throwable failure) {
        if (done) {
            return false;
        }
        done = true;
        this.failure = failure;
        return true;
    }
}
