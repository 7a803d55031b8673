/*
 * Stand-in for a renamed Media3/ExoPlayer internal (CuesWithTiming).
 * Only the members the calling code uses.
 */
package U1;

import e5.H_2;

public class a_2 {
    public final H_2 a;
    public final long b;
    public final long d;

    public a_2(H_2 cues, long startTimeUs, long endTimeUs) {
        this.a = cues;
        this.b = startTimeUs;
        this.d = endTimeUs;
    }
}
