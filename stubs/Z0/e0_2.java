/*
 * Stand-in for a renamed Media3/ExoPlayer internal (PlaybackInfo).
 * Only the members the calling code uses.
 */
package Z0;

import S0.V_2;
import p1.F_2;

public class e0_2 {
    public final V_2 a;
    public final F_2 b;
    public final long d;
    public final long s;

    public e0_2(V_2 timeline, F_2 periodId, long requestedContentPositionUs, long positionUs) {
        this.a = timeline;
        this.b = periodId;
        this.d = requestedContentPositionUs;
        this.s = positionUs;
    }
}
