/*
 * Stand-in for a Media3/ExoPlayer library piece (Loader.Loadable).
 * Only the members the calling code uses.
 */
package loading;

public interface Loadable {
}
