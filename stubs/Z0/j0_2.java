/*
 * Stand-in for a renamed Media3/ExoPlayer internal (PlaylistTimeline).
 * Only the members the calling code uses.
 */
package Z0;

import S0.T_2;
import S0.V_2;

public class j0_2 extends V_2 {
    public final V_2[] i;
    public final Object[] uids;

    public j0_2(V_2[] timelines, Object[] uids) {
        this.i = timelines;
        this.uids = uids;
    }

    @Override
    public int o() {
        int count = 0;
        for (V_2 timeline : i) {
            count += timeline.o();
        }
        return count;
    }

    @Override
    public int h() {
        int count = 0;
        for (V_2 timeline : i) {
            count += timeline.h();
        }
        return count;
    }

    /**
     * Media3 splits the uid and shifts the period's window index; this stub passes the whole uid
     * to the child and shifts nothing.
     */
    @Override
    public T_2 g(Object uid, T_2 period) {
        for (int index = 0; index < uids.length; index++) {
            if (uids[index].equals(uid)) {
                return i[index].g(uid, period);
            }
        }
        throw new IllegalArgumentException("Unknown period uid: " + uid);
    }
}
