/*
 * Stand-in for a renamed Media3/ExoPlayer internal (ExoPlayerImpl.MediaSourceHolderSnapshot).
 * Only the members the calling code uses.
 */
package Z0;

import S0.V_2;

public class H_2 {
    public final Object uid;
    public V_2 b;

    public H_2(Object uid, V_2 timeline) {
        this.uid = uid;
        this.b = timeline;
    }
}
