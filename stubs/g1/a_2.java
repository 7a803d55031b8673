/*
 * Stand-in for a Media3/ExoPlayer HLS library class (playlist tracker; renamed): d holds the
 * per-playlist bundles by key.
 */
package g1;

import java.util.HashMap;

public class a_2 {
    public final int kind;
    public final HashMap<Object, c_2> d = new HashMap<>();

    public a_2(int kind) {
        this.kind = kind;
    }
}
