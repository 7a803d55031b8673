/*
 * Stand-in for an AndroidX CameraX library class (CameraX camera2 internal under a readable name).
 * Only the members the calling code uses.
 */
package capture;

/** Thrown to a waiting caller when a camera control operation is dropped. */
public class ControlException extends Exception {
    public ControlException(String message, int code) {
        super(message);
    }
}
