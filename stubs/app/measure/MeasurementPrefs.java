// Stand-in for Play services measurement: the measurement preferences (zzfd) a session reads: last
// activity time, session id, start-new-session flag and the stored referrer.
package app.measure;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class MeasurementPrefs {
    public final AtomicLong lastActivity = new AtomicLong();
    public final AtomicLong sessionId = new AtomicLong();
    public final AtomicBoolean startNewSession = new AtomicBoolean();
    public final AtomicReference<String> referrer = new AtomicReference<>();
    private final long sessionTimeoutMillis;

    public MeasurementPrefs(long sessionTimeoutMillis) {
        this.sessionTimeoutMillis = sessionTimeoutMillis;
    }

    /** True when more than the session timeout has passed since the last activity. */
    public boolean isSessionTimedOut(long now) {
        return now - lastActivity.get() > sessionTimeoutMillis;
    }
}
