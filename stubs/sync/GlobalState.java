/*
 * Stand-in for a Media3/ExoPlayer library piece (a global flag guarded by a lock).
 * Only the members the calling code uses.
 */
package sync;

public final class GlobalState {
    public static final Object lock = new Object();
    public static boolean initialized;

    private GlobalState() {
    }
}
