/*
 * Stand-in for a unclear library library class (merged library lambda piece (InAppCampaignTask 5, 6, 10, 18, 21, 22)).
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
