// Stand-in for Play services measurement: the measurement worker (zzgb) that runs scheduled tasks in order.
package tracking;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskScheduler {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public void schedule(Runnable task) {
        worker.execute(task);
    }
}
