/*
 * Stand-in for a renamed Media3/ExoPlayer internal (DataSpec).
 * Only the members the calling code uses.
 */
package X0;

public class h_2 {
}
