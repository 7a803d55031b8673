/*
 * Stand-in for an AndroidX CameraX library class (CameraX camera2 internal under a readable name).
 * Only the members the calling code uses.
 */
package camera2;

public class Session {
    public Camera2Impl camera;
}
