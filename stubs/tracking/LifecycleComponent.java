// Stand-in for Play services measurement: the activity-lifecycle component of the measurement host.
package tracking;

import component.HostedComponent;

public class LifecycleComponent extends HostedComponent {
    public LifecycleComponent(MeasurementHost host) {
        super(host);
    }
}
