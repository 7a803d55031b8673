/*
 * Stand-in for a Media3/ExoPlayer library piece (RTSP RtpLoadInfo / media track).
 * Only the members the calling code uses.
 */
package streaming;

public class MediaTrack {
    public final TrackLoadable loadable;

    public MediaTrack(TrackLoadable loadable) {
        this.loadable = loadable;
    }
}
