/*
 * Stand-in for a Media3/ExoPlayer library interface (MediaCodecAdapter; renamed Media3 internal).
 * Type only: the calling code calls no member on it.
 */
package i1;

public interface CodecHandle {
}
