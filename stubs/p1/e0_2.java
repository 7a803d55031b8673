/*
 * Stand-in for a renamed Media3/ExoPlayer internal (ShuffleOrder).
 * Only the members the calling code uses.
 */
package p1;

public class e0_2 {
}
