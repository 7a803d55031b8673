/*
 * Stand-in for a Media3/ExoPlayer library class (a timeline with its uid, as held by a
 * concatenating source; under another name).
 */
package app.sdk;

import S0.V_2;

public class PeriodUidPair {
    private final Object uid;
    private final V_2 period;

    public PeriodUidPair(Object uid, V_2 period) {
        this.uid = uid;
        this.period = period;
    }

    public V_2 getPeriod() {
        return period;
    }

    public Object getUid() {
        return uid;
    }
}
