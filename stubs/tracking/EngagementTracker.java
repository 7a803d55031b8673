// Stand-in for Play services measurement: the engagement tracker (zzkn) that records when the
// current engagement period began.
package tracking;

import component.HostedComponent;

public class EngagementTracker extends HostedComponent {
    public volatile long engagementStart;

    public EngagementTracker(MeasurementHost host) {
        super(host);
    }
}
