/*
 * Stand-in for a Media3/ExoPlayer HLS library class (playlist parser configuration; renamed).
 * Type only: the calling code passes it on without reading it.
 */
package g1;

public class DecoderConfig {
}
