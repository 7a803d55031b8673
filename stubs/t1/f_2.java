/*
 * Stand-in for a renamed Media3/ExoPlayer internal (NetworkTypeObserver.Listener).
 * Only the members the calling code uses.
 */
package t1;

public interface f_2 {
    void a(int networkType);
}
