/*
 * Stand-in for a Media3/ExoPlayer library class (LoadErrorAction; renamed Media3 internal).
 * Only the members the calling code uses.
 */
package e2;

public class e_2 {
}
