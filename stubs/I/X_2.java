/*
 * Stand-in for an AndroidX CameraX library class (DeferrableSurface (a = close); renamed CameraX internal).
 * DeferrableSurface: a = close, b = drop one use.
 * Only the members the calling code uses.
 */
package I;

public class X_2 {
    public boolean closed;
    public int useCount;

    public synchronized void a() {
        closed = true;
    }

    public synchronized void b() {
        if (useCount > 0) {
            useCount--;
        }
    }
}
