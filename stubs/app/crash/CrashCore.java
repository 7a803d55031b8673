// Stand-in for Firebase Crashlytics: CrashlyticsCore (start time, background worker, the session log).
package app.crash;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CrashCore {
    /** Largest number of log lines kept; older lines are dropped first. */
    private static final int MAX_LOG_LINES = 1024;

    public final long startTime;
    public final Worker worker = new Worker();
    private final Deque<String> log = new ArrayDeque<>();

    public CrashCore(long startTime) {
        this.startTime = startTime;
    }

    /** Appends one timestamped line to the session log. */
    public synchronized void writeToLog(long timestamp, String message) {
        if (log.size() == MAX_LOG_LINES) {
            log.removeFirst();
        }
        log.addLast(timestamp + " " + message);
    }

    /** The core's background worker: tasks run one after another on one thread. */
    public static final class Worker {
        public final ExecutorService queue = Executors.newSingleThreadExecutor();
    }
}
