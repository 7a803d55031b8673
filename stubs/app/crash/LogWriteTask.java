// Stand-in for Firebase Crashlytics: the queued task that writes one message into the core's log.
package app.crash;

public class LogWriteTask implements Runnable {
    private final CrashCore core;
    private final long timestamp;
    private final String message;
    private final int kind;

    public LogWriteTask(CrashCore core, long timestamp, String message, int kind) {
        this.core = core;
        this.timestamp = timestamp;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        core.writeToLog(timestamp, message);
    }
}
