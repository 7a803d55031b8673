/*
 * Stand-in for an AndroidX CameraX library class (renamed CameraX internal).
 * Only the members the calling code uses.
 */
package C;

public class j0_2 {
    public volatile boolean closed;

    public void close() {
        closed = true;
    }
}
