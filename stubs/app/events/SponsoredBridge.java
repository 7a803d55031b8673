// Stand-in for Play services IPC client: app.events.SponsoredBridge.
package app.events;

public class SponsoredBridge {
}
