// Stand-in for Play services measurement: the task that records leaving a screen.
package tracking;

public class ScreenExitTask implements Runnable {
    private final ScreenService service;
    private final ScreenInfo screen;
    private final long time;

    public ScreenExitTask(ScreenService service, ScreenInfo screen, long time) {
        this.service = service;
        this.screen = screen;
        this.time = time;
    }

    @Override
    public void run() {
        ((MeasurementHost) service.host).log.verbose.logWithThreeArgs("Screen exit", screen.name, screen.id, time);
    }
}
