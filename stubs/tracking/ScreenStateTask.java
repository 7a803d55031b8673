// Stand-in for Play services measurement: the task that reports the current screen after a resume
// (0: restored from the pending screen, 1: a different activity came to the front).
package tracking;

public class ScreenStateTask implements Runnable {
    private final ScreenService service;
    private final int kind;

    public ScreenStateTask(ScreenService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        ScreenInfo screen = service.currentScreen;
        ((MeasurementHost) service.host).log.verbose.logWithTwoArgs(kind, screen == null ? null : screen.name, "Screen state");
    }
}
