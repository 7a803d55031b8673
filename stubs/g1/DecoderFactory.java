/*
 * Stand-in for a Media3/ExoPlayer HLS library class (HLS playlist parser factory; HLS playlist tracker/parser piece).
 * Only the members the calling code uses.
 */
package g1;

public class DecoderFactory {
}
