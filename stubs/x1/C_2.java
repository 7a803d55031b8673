/*
 * Stand-in for a renamed Media3/ExoPlayer internal (SeekMap).
 * Only the members the calling code uses.
 */
package x1;

public interface C_2 {
}
