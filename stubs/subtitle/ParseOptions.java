/*
 * Stand-in for a Media3/ExoPlayer library piece (SubtitleParser.OutputOptions).
 * Only the members the calling code uses.
 */
package subtitle;

public class ParseOptions {
}
