/*
 * Stand-in for a Media3/ExoPlayer library interface (Id3Decoder.FramePredicate; renamed Media3
 * internal). Type only: the calling code passes it on to the ID3 decoder.
 */
package C1;

public interface c_2 {
}
