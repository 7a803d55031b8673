/*
 * Stand-in for a Media3/ExoPlayer library piece (RTSP RtspLoaderWrapper).
 * Only the members the calling code uses.
 */
package streaming;

public class LoaderWrapper {
    public final MediaTrack track;
    public boolean canceled;

    public LoaderWrapper(MediaTrack track) {
        this.track = track;
    }

    public void cancelLoad() {
        canceled = true;
    }
}
