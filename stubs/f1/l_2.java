/*
 * Stand-in for a Media3/ExoPlayer library class (HLS playlist request; renamed Media3 internal).
 * Only the members the calling code uses.
 */
package f1;

public class l_2 {
}
