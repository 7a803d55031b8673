// Stand-in for Play services measurement: the resumed (0) / paused (1) task of the session manager.
package tracking;

public class SessionTask implements Runnable {
    private final SessionManager manager;
    private final long time;
    private final int kind;

    public SessionTask(SessionManager manager, long time, int kind) {
        this.manager = manager;
        this.time = time;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            manager.lastResumeTime = time;
        } else {
            manager.lastPauseTime = time;
        }
    }
}
