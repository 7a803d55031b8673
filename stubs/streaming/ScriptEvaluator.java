/*
 * Stand-in for a Media3/ExoPlayer library piece (RTSP media period: its loaders, seek state and errors).
 * Only the members the calling code uses.
 */
package streaming;

import android.os.Handler;

import java.io.IOException;
import java.util.ArrayList;

import exceptions.PlaybackException;

public class ScriptEvaluator {
    public final Handler handler;
    public final Session session = new Session();
    public final ClientRef clientRef = new ClientRef();
    public final ArrayList loaderWrappers = new ArrayList<>();
    public final ArrayList selectedTracks = new ArrayList<>();
    public boolean loadingFinished;
    public long pendingSeekPosition = -9223372036854775807L;
    public long requestedSeekPosition = -9223372036854775807L;
    public long pendingTcpRetrySeek = -9223372036854775807L;
    public long bufferedPosition;
    public PlaybackException playbackException;
    public IOException preparationError;
    public int portBindingRetryCount;
    public boolean prepared;
    public boolean usingTcp;

    public ScriptEvaluator(Handler handler) {
        this.handler = handler;
    }

    /** Switches the session to TCP, once. */
    public static void retryWithTcp(ScriptEvaluator evaluator) {
        if (evaluator.usingTcp) {
            return;
        }
        evaluator.usingTcp = true;
        evaluator.pendingTcpRetrySeek = evaluator.requestedSeekPosition;
        evaluator.session.state = 0;
    }

    public long getBufferedPosition() {
        return bufferedPosition;
    }

    public boolean isSeekPending() {
        return pendingSeekPosition != -9223372036854775807L;
    }

    public void seekTo(long positionUs) {
        requestedSeekPosition = positionUs;
        pendingSeekPosition = positionUs;
        loadingFinished = false;
    }

    /** Marks the period prepared once no preparation error is held. */
    public void maybeFinishPrepare() {
        if (preparationError == null) {
            prepared = true;
        }
    }

    /** The RTSP session state. */
    public static final class Session {
        public int state;
    }

    /** Holds the session client. */
    public static final class ClientRef {
        public Object client;
    }
}
