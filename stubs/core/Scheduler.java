/*
 * Stand-in for an AndroidX CameraX library class (CameraX camera2 internal under a readable name).
 * Only the members the calling code uses.
 */
package core;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** Watches a future and runs a callback on an executor once the future is done. */
public final class Scheduler {
    private final Future<?> future;

    private Scheduler(Future<?> future) {
        this.future = future;
    }

    public static Scheduler submit(Future<?> future) {
        return new Scheduler(future);
    }

    public void addCallback(final Runnable callback, final Executor executor) {
        if (future.isDone()) {
            executor.execute(callback);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    future.get();
                } catch (Exception ignored) {
                    // the callback runs whether the future succeeded or failed
                }
                executor.execute(callback);
            }
        }).start();
    }
}
