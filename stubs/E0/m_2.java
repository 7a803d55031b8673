/*
 * Stand-in for a Media3/ExoPlayer library class (codec adapter factory / selector (unclear); renamed Media3 internal).
 * Only the members the calling code uses.
 */
package E0;

public class m_2 {
}
