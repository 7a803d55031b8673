/*
 * Stand-in for a Media3/ExoPlayer library class (audio renderer; renamed Media3 internal).
 * Only the members the calling code uses.
 */
package b1;

public class J_2 {
}
