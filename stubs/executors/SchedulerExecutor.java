/*
 * Stand-in for a library class of unknown origin (readable name): an executor that runs submitted
 * work on one background thread; DispatchTask's kind 28 submits to it.
 * Only the members the calling code uses.
 */
package executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** Runs submitted work on one background thread. */
public class SchedulerExecutor {
    private final ExecutorService service = Executors.newSingleThreadExecutor();

    public Future<?> submit(Runnable task) {
        return service.submit(task);
    }
}
