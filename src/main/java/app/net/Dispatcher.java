/*
 * The SDK's HTTP dispatcher: runs RequestTask jobs on a small pool of background threads, since
 * RequestTask.execute blocks on the network. Each task reports its outcome through its own
 * success or error callback, on the worker thread.
 */
package app.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class Dispatcher {
    public static final String TAG = "Dispatcher";

    private final AtomicInteger threadCount = new AtomicInteger();
    private final ExecutorService executor = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, TAG + "-" + threadCount.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    });

    public void dispatch(RequestTask task) {
        executor.execute(() -> task.execute(null));
    }
}
