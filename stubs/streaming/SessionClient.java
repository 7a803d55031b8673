/*
 * Stand-in for a Media3/ExoPlayer library piece (RtspClient).
 * Only the members the calling code uses.
 */
package streaming;

public class SessionClient {
    public boolean started;
    public int sessionResets;

    public void resetSession() {
        started = false;
        sessionResets++;
    }
}
