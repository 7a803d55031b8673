/*
 * Stand-in for a Media3/ExoPlayer library class (RtspMediaSource.RtspPlaybackException; readable
 * name): a playback failure with its message and cause.
 */
package exceptions;

import java.io.IOException;

public class PlaybackException extends IOException {
    public PlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
