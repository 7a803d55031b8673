/*
 * Stand-in for an AndroidX CameraX library class (CameraX camera2 internal under a readable name).
 * Only the members the calling code uses.
 */
package capture;

public class Closer {
    public volatile boolean released;

    public void release() {
        released = true;
    }
}
