// Stand-in for Play services measurement: a timestamped task; for the engagement tracker it starts a
// new engagement period, for the screen service it records the pause of the current activity.
package tracking;

public class TimedTask implements Runnable {
    private final Object target;
    private final long time;

    public TimedTask(EngagementTracker tracker, long time) {
        this.target = tracker;
        this.time = time;
    }

    public TimedTask(ScreenService service, long time) {
        this.target = service;
        this.time = time;
    }

    @Override
    public void run() {
        if (target instanceof EngagementTracker) {
            ((EngagementTracker) target).engagementStart = time;
        } else {
            ScreenService service = (ScreenService) target;
            ((MeasurementHost) service.host).log.verbose.logWithArg("Activity paused, time", time);
        }
    }
}
