/*
 * Stand-in for an AndroidX CameraX library class (CameraX camera2 internal under a readable name).
 * Only the members the calling code uses.
 */
package capture;

/** Keeps one active request and at most one queued request behind it. */
public class Holder2 {
    public final Object lock = new Object();
    public Pending activeRequest;
    public Pending pendingRequest;

    public void process(Pending request) {
        synchronized (lock) {
            activeRequest = request;
        }
    }
}
