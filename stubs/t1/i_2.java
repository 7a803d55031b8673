/*
 * Stand-in for a renamed Media3/ExoPlayer internal (Loader.Callback).
 * Only the members the calling code uses.
 */
package t1;

public interface i_2 {
}
