/*
 * Stand-in for an AndroidX CameraX library class (CameraX camera2 internal under a readable name).
 * There is no camera device here: opening and closing only move the state.
 * Only the members the calling code uses.
 */
package camera2;

public class Camera2Impl {
    public volatile CameraState state = CameraState.INITIALIZED;
    public boolean isConfigError2;

    public void tryOpen(boolean fromScheduler) {
        state = CameraState.OPENED;
    }

    public void tryForceOpen(boolean fromScheduler) {
        state = CameraState.OPENED;
    }

    public void closeCamera() {
        state = CameraState.CLOSING;
    }
}
