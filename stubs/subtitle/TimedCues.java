/*
 * Stand-in for a Media3/ExoPlayer library piece (CuesWithTiming).
 * Only the members the calling code uses.
 */
package subtitle;

import java.util.List;

public final class TimedCues {
    public final List cues;
    public final long startTimeUs;
    public final long endTimeUs;

    public TimedCues(List cues, long startTimeUs, long endTimeUs) {
        this.cues = cues;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }
}
