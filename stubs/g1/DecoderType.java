/*
 * Stand-in for a Media3/ExoPlayer HLS library class (playlist parser type; renamed).
 * Only the members the calling code uses.
 */
package g1;

public class DecoderType {
    public static final DecoderType DEFAULT = new DecoderType();
}
