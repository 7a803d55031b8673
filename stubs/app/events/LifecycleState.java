// Stand-in for Play services IPC client: app.events.LifecycleState.
package app.events;

public class LifecycleState {
}
