// Stand-in for Play services measurement: the session tracker (zzkh) of the measurement service.
package app.measure;

public class SessionTracker {
    public final MeasurementService service;

    public SessionTracker(MeasurementService service) {
        this.service = service;
    }

    public void checkOnWorker() {
        if (Thread.currentThread() != service.worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void checkInitialized() {
        if (service.prefs == null || service.log == null || service.recorder == null) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
