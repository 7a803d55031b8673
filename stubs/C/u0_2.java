/*
 * Stand-in for an AndroidX CameraX library class (renamed CameraX internal).
 * Only the members the calling code uses.
 */
package C;

/** A capture session; v closes it. */
public class u0_2 {
    public volatile boolean closed;

    public void v() {
        closed = true;
    }
}
