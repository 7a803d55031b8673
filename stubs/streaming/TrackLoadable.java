/*
 * Stand-in for a Media3/ExoPlayer library piece (RtpDataLoadable).
 * Only the members the calling code uses.
 */
package streaming;

import android.net.Uri;

import loading.Loadable;

public class TrackLoadable implements Loadable {
    public final Source source;
    public final PacketExtractor extractor;
    public long seekPosition = -9223372036854775807L;
    public long seekTimestamp = -9223372036854775807L;

    public TrackLoadable(Uri uri, PacketExtractor extractor) {
        this.source = new Source(uri);
        this.extractor = extractor;
    }

    /** Where the track is loaded from. */
    public static final class Source {
        public final Uri uri;

        public Source(Uri uri) {
            this.uri = uri;
        }
    }
}
