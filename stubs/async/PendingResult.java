/*
 * Stand-in for an AndroidX CameraX library class (CameraX camera2 internal under a readable name).
 * Only the members the calling code uses.
 */
package async;

/** A result not yet available, which can be cancelled once. */
public class PendingResult {
    private boolean cancelled;

    public synchronized boolean cancel(boolean mayInterruptIfRunning) {
        if (cancelled) {
            return false;
        }
        cancelled = true;
        return true;
    }

    public synchronized boolean isCancelled() {
        return cancelled;
    }
}
