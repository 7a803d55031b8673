/*
 * Stand-in for a Media3/ExoPlayer library piece (Loader.Callback).
 * Only the members the calling code uses.
 */
package loading;

import java.io.IOException;

import loaderror.LoadErrorAction;

public interface LoadCallbacks {
    void onChunkDiscarded(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    void onLoadCompleted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs);

    LoadErrorAction onLoadError(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount);
}
