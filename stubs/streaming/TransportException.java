/*
 * Stand-in for a Media3/ExoPlayer library piece (RtspMediaSource.RtspUdpUnsupportedTransportException).
 * Only the members the calling code uses.
 */
package streaming;

import java.io.IOException;

import exceptions.PlaybackException;

public class TransportException extends PlaybackException {
    public TransportException(String message, IOException cause) {
        super(message, cause);
    }
}
