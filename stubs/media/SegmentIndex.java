/*
 * Stand-in for a Media3/ExoPlayer library piece (DashSegmentIndex: segment numbers and times of a representation).
 * Only the members the calling code uses.
 */
package media;

import segments.SegmentLocation;

public interface SegmentIndex {
    long getSampleDelay(long periodDurationUs);

    long getSeekOffset(long periodDurationUs, long nowUnixTimeUs);

    long getAdjustedStartPositionUs(long segmentNum);

    long getDurationOffset(long segmentNum, long periodDurationUs);

    long clampTime(long timeUs, long periodDurationUs);

    long getAdjustedSeekPositionUs(long periodDurationUs, long nowUnixTimeUs);

    long getFallbackTimeUs(long periodDurationUs, long nowUnixTimeUs);

    long getPendingTimeUs();

    SegmentLocation getSeekMap(long segmentNum);

    boolean isSeekable();
}
