/*
 * Stand-in for a socket.io-client / engine.io class (EventThread; readable name): runs tasks in
 * order on one event thread; a task queued from that thread runs at once.
 */
package eventloop;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventThread {
    private static volatile Thread thread;
    private static final ExecutorService service = Executors.newSingleThreadExecutor(runnable -> {
        Thread created = new Thread(runnable, "EventThread");
        created.setDaemon(true);
        thread = created;
        return created;
    });

    public static void exec(Runnable task) {
        if (Thread.currentThread() == thread) {
            task.run();
        } else {
            service.execute(task);
        }
    }
}
