// Stand-in for Google datatransport: the scheduler that runs event scheduling on its executor.
package executor;

import java.util.concurrent.Executor;

public class SchedulerExecutor {
    private final Executor executor;

    public SchedulerExecutor(Executor executor) {
        this.executor = executor;
    }

    public void schedule(Runnable task) {
        executor.execute(task);
    }
}
