/*
 * Stand-in for a Media3/ExoPlayer library piece (RtspTrackTiming).
 * Only the members the calling code uses.
 */
package streaming;

import android.net.Uri;

public class TrackTiming {
    public final long startTimeMs;
    public final int sequenceNumber;
    public final Uri uri;

    public TrackTiming(long startTimeMs, int sequenceNumber, Uri uri) {
        this.startTimeMs = startTimeMs;
        this.sequenceNumber = sequenceNumber;
        this.uri = uri;
    }
}
