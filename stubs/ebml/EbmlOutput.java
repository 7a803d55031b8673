/*
 * Stand-in for a Media3/ExoPlayer library class (Media3 piece under a readable name).
 * Only the members the calling code uses.
 */
package ebml;

public class EbmlOutput {
}
