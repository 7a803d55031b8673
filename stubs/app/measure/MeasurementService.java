// Stand-in for Play services measurement: the measurement service (zzge) holding its components; the
// require* checks fail while a component was not created.
package app.measure;

import android.os.SystemClock;
import app.timing.Clock;

public class MeasurementService {
    public final MeasurementPrefs prefs;
    public final MeasurementLog log;
    public final EventRecorder recorder;
    public final Clock clock;
    public final Thread worker;
    private final boolean enabled;
    private final StateTracker stateTracker = new StateTracker();

    public MeasurementService(MeasurementPrefs prefs, MeasurementLog log, EventRecorder recorder, Clock clock, Thread worker, boolean enabled) {
        this.prefs = prefs;
        this.log = log;
        this.recorder = recorder;
        this.clock = clock;
        this.worker = worker;
        this.enabled = enabled;
    }

    /**
     * These are static checks of a passed component, not of this service's own fields.
     */
    public static void requirePrefs(MeasurementPrefs prefs) {
        if (prefs == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void requireLog(MeasurementLog log) {
        if (log == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void requireRecorder(EventRecorder recorder) {
        if (recorder == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /**
     * Fixed at construction; nothing here changes it.
     */
    public boolean isEnabled() {
        return enabled;
    }

    public StateTracker getStateTracker() {
        return stateTracker;
    }

    /** Engagement state: when the current engagement period began. */
    public static final class StateTracker {
        /**
         * Taken when the service is built, and taken again on each reset.
         */
        public long startTime = SystemClock.elapsedRealtime();

        public void reset() {
            startTime = SystemClock.elapsedRealtime();
        }
    }
}
