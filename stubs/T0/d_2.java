/*
 * Stand-in for a renamed Media3/ExoPlayer internal (AudioProcessor).
 * Only the members the calling code uses.
 */
package T0;

public interface d_2 {
}
