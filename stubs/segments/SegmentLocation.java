/*
 * Stand-in for a renamed Media3/ExoPlayer internal (RangedUri).
 * Only the members the calling code uses.
 */
package segments;

public class SegmentLocation {
}
