// Stand-in for Google datatransport: transport.TransportContext.
package transport;

public class TransportContext {
}
