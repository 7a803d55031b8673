// Stand-in for Google datatransport: backend.TransportFactory.
package backend;

public class TransportFactory {
}
