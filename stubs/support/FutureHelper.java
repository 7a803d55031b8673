/*
 * Stand-in for an AndroidX CameraX piece (FutureChain.from: a future made from a callable).
 * Only the members the calling code uses.
 */
package support;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class FutureHelper {
    private FutureHelper() {
    }

    /** Runs the callable at once, as the adapter attaches its completer at once; the future holds its outcome. */
    public static <V> FutureTask<V> from(Callable<V> callable) {
        FutureTask<V> future = new FutureTask<>(callable);
        future.run();
        return future;
    }
}
