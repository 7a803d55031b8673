/*
 * Stand-in for a Media3/ExoPlayer HLS library class (HLS playlist bundle (i, d(Uri), c(bool)); HLS playlist tracker/parser piece).
 * Only the members the calling code uses.
 */
package g1;

public class c_2 {
}
