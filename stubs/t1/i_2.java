/*
 * Stand-in for a renamed Media3/ExoPlayer internal (Loader.Callback).
 * Only the members the calling code uses.
 */
package t1;

import e2.e_2;

import java.io.IOException;

public interface i_2 {
    void I(k_2 loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    void J(k_2 loadable, long elapsedRealtimeMs, long loadDurationMs);

    e_2 S(k_2 loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount);
}
