/*
 * Stand-in for a renamed Media3/ExoPlayer internal (ExoPlayerImplInternal).
 * Only the members the calling code uses.
 */
package Z0;

public class O_2 {
}
