/*
 * Stand-in for an AndroidX CameraX library class (camera callback a(int) (unclear); renamed CameraX internal).
 * Only the members the calling code uses.
 */
package I;

/** Receives an int code from the camera. */
public interface n_2 {
    void a(int value);
}
