// Stand-in for Play services measurement: the session manager (zzkp) that records when the app
// was last resumed and paused.
package tracking;

import component.HostedComponent;

public class SessionManager extends HostedComponent {
    public volatile long lastResumeTime;
    public volatile long lastPauseTime;

    public SessionManager(MeasurementHost host) {
        super(host);
    }
}
