/*
 * Stand-in for an AndroidX CameraX class (camera2 CaptureSession; readable name): lock guards the
 * state, opener is the session opener, finish() ends the session (RELEASED).
 */
package capture;

public class CaptureSession {
    public final Object lock = new Object();
    public final Opener opener;
    public State state = State.UNINITIALIZED;

    public CaptureSession(Opener opener) {
        this.opener = opener;
    }

    public void finish() {
        synchronized (lock) {
            state = State.RELEASED;
        }
    }

    public enum State {
        UNINITIALIZED, INITIALIZED, GET_SURFACE, OPENING, OPENED, CLOSED, RELEASING, RELEASED
    }

    /** SynchronizedCaptureSessionOpener: stop() stops a pending open. */
    public interface Opener {
        void stop();
    }
}
