/*
 * Stand-in for a Media3/ExoPlayer library class (AbstractConcatenatedTimeline, under another
 * name): keeps the shuffle order and declares what a concatenated timeline answers.
 */
package app.sdk;

import S0.V_2;
import p1.e0_2;

public abstract class BaseTimeline {
    public final e0_2 shuffleOrder;

    protected BaseTimeline(e0_2 shuffleOrder) {
        this.shuffleOrder = shuffleOrder;
    }

    public abstract int o();

    public abstract int h();

    public abstract int getIndexOfPeriod(Object uid);

    public abstract int getNextWindowIndex(int windowIndex);

    public abstract int getPreviousWindowIndex(int windowIndex);

    public abstract Object getUidOfPeriod(int periodIndex);

    public abstract int getFirstWindowIndexOfPeriod(int periodIndex);

    public abstract int getPeriodOffset(int periodIndex);

    public abstract V_2 getPeriod(int periodIndex);
}
