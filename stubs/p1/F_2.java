/*
 * Stand-in for a renamed Media3/ExoPlayer internal (MediaPeriodId).
 * Only the members the calling code uses.
 */
package p1;

public class F_2 {
    public final Object a;
    public final int adGroupIndex;

    public F_2(Object periodUid, int adGroupIndex) {
        this.a = periodUid;
        this.adGroupIndex = adGroupIndex;
    }

    public boolean b() {
        return adGroupIndex != -1;
    }
}
