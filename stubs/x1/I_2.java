/*
 * Stand-in for a renamed Media3/ExoPlayer internal (TrackOutput).
 * Only the members the calling code uses.
 */
package x1;

public interface I_2 {
}
