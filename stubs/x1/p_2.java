/*
 * Stand-in for a renamed Media3/ExoPlayer internal (DiscardingTrackOutput).
 * Only the members the calling code uses.
 */
package x1;

public class p_2 implements I_2 {
}
