// Stand-in for Firebase analytics-connector: component.HostedComponent.
package component;

public class HostedComponent {
}
