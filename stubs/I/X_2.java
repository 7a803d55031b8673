/*
 * Stand-in for an AndroidX CameraX library class (DeferrableSurface (a = close); renamed CameraX internal).
 * Only the members the calling code uses.
 */
package I;

public class X_2 {
}
