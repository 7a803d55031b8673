/*
 * Stand-in for a Media3/ExoPlayer library class (HLS playlist tracker holder; renamed Media3 internal).
 * Only the members the calling code uses.
 */
package f1;

public class m_2 {
}
