/*
 * Stand-in for a renamed Media3/ExoPlayer internal (Timeline.Period).
 * Only the members the calling code uses.
 */
package S0;

public class T_2 {
    /** Position in window, in microseconds. */
    public long e;
}
