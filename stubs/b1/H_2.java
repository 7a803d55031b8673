/*
 * Stand-in for a Media3/ExoPlayer library class (audio event; renamed Media3 internal).
 * Only the members the calling code uses.
 */
package b1;

public class H_2 {
}
