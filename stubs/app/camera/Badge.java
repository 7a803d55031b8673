/*
 * Stand-in for an AndroidX CameraX library class (CameraX camera2 internal under a readable name).
 * Only the members the calling code uses.
 */
package app.camera;

/** State of a camera control: whether it is active, an update waiting, and the caller's completer. */
public class Badge {
    public volatile boolean active;
    public boolean pendingUpdate;
    public Object completer;
    public Object cameraControl;
    public Object executor;
}
