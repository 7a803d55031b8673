/*
 * Stand-in for an AndroidX CameraX library class (camera callback a(int) (unclear); renamed CameraX internal).
 * Only the members the calling code uses.
 */
package I;

public class n_2 {
}
