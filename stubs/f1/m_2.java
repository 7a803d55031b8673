/*
 * Stand-in for a Media3/ExoPlayer HLS library class (holder of the playlist tracker; renamed Media3
 * internal).
 */
package f1;

public class m_2 {
    public final g1.a_2 b;

    public m_2(g1.a_2 b) {
        this.b = b;
    }
}
