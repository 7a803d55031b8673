/*
 * Stand-in for a renamed Media3/ExoPlayer internal (CuesResolver).
 * Only the members the calling code uses.
 */
package r1;

public interface a_2 {
}
