/*
 * Stand-in for a renamed Media3/ExoPlayer internal (NetworkTypeObserver).
 * Only the members the calling code uses.
 */
package V0;

public class n_2 {
    private final Object lock = new Object();
    private int networkType;

    public void update(int networkType) {
        synchronized (lock) {
            this.networkType = networkType;
        }
    }

    public int e() {
        synchronized (lock) {
            return networkType;
        }
    }
}
