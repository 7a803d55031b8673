/*
 * Stand-in for a renamed Media3/ExoPlayer internal (Metadata).
 * Only the members the calling code uses.
 */
package S0;

public class I_2 {
}
