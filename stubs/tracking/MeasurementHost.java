// Stand-in for Play services measurement: the measurement host (zzge) holding the tracking components;
// the check* methods fail while a component was not created.
package tracking;

import app.timing.Clock;

/**
 * Holds the screen, session and engagement components, all built with the host, so its checks
 * throw only for null; the Play services host also throws for components not yet initialized.
 */
public class MeasurementHost {
    public final Config config;
    public final Clock clock = new Clock();
    public final MeasurementLog log = new MeasurementLog();
    public final Object storage;
    public final TaskScheduler scheduler = new TaskScheduler();
    public final ScreenService screenService = new ScreenService(this);
    public final SessionManager sessionManager = new SessionManager(this);
    public final EngagementTracker engagementTracker = new EngagementTracker(this);

    public MeasurementHost(Config config, Object storage) {
        this.config = config;
        this.storage = storage;
    }

    public static void checkInitialized(MeasurementLog log) {
        checkPresent(log);
    }

    public static void checkInitialized(TaskScheduler scheduler) {
        checkPresent(scheduler);
    }

    public static void checkComponentInitialized(ScreenService component) {
        checkPresent(component);
    }

    public static void checkComponentInitialized(SessionManager component) {
        checkPresent(component);
    }

    public static void checkTrackerInitialized(EngagementTracker tracker) {
        checkPresent(tracker);
    }

    public static void checkPresent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** The measurement configuration (zzag) the screen tracking reads. */
    public static final class Config {
        private final boolean screenTrackingEnabled;

        public Config(boolean screenTrackingEnabled) {
            this.screenTrackingEnabled = screenTrackingEnabled;
        }

        public boolean isScreenTrackingEnabled() {
            return screenTrackingEnabled;
        }
    }
}
