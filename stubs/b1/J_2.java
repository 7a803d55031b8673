/*
 * Stand-in for a Media3/ExoPlayer library class (the audio renderer; renamed Media3 internal): P1
 * is its event dispatcher.
 */
package b1;

public class J_2 {
    public final m_2 P1;

    public J_2(m_2 P1) {
        this.P1 = P1;
    }
}
