/*
 * Stand-in for a library serial executor (readable name; library unclear): runs the queued tasks
 * one after another on the wrapped executor; scheduleNext hands the next queued task on once the
 * running one has finished.
 */
package executors;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SafeRunner implements Executor {
    public final Executor executor;
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public Runnable active;

    public SafeRunner(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable task) {
        tasks.add(() -> {
            try {
                task.run();
            } finally {
                scheduleNext();
            }
        });
        if (active == null) {
            scheduleNext();
        }
    }

    public synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
