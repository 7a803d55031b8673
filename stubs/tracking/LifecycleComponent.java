// Stand-in for Play services measurement: tracking.LifecycleComponent.
package tracking;

public class LifecycleComponent {
}
