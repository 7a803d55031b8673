// Stand-in for Firebase analytics-connector / measurement: a component that belongs to the measurement host.
package component;

public class HostedComponent {
    public final Object host;

    public HostedComponent(Object host) {
        this.host = host;
    }
}
