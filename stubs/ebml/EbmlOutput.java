/*
 * Stand-in for a Media3/ExoPlayer library interface (EbmlProcessor, the receiver of a Matroska
 * reader's elements; readable name). Type only: the calling code only holds it.
 */
package ebml;

public interface EbmlOutput {
}
