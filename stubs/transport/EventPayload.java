// Stand-in for Google datatransport: transport.EventPayload.
package transport;

public class EventPayload {
}
