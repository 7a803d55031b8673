/*
 * Stand-in for a renamed Media3/ExoPlayer internal (Loader.Loadable).
 * Only the members the calling code uses.
 */
package t1;

public interface k_2 {
}
