/*
 * Stand-in for a Media3/ExoPlayer library class (MediaCodecAdapter.Configuration; renamed Media3 internal).
 * Only the members the calling code uses.
 */
package i1;

public class CodecConfig {
}
