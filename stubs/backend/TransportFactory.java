// Stand-in for Google datatransport: a registered transport backend.
package backend;

public interface TransportFactory {
}
