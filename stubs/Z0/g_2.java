/*
 * Stand-in for a renamed Media3/ExoPlayer internal (DecoderCounters).
 * Only the members the calling code uses.
 */
package Z0;

public class g_2 {
}
