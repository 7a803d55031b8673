/*
 * Stand-in for a renamed Media3/ExoPlayer internal (ExoPlaybackException).
 * Only the members the calling code uses.
 */
package Z0;

public class m_2 extends Exception {
    public m_2(String message, Throwable cause) {
        super(message, cause);
    }
}
