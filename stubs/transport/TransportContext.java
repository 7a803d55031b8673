// Stand-in for Google datatransport: TransportContext (the backend an event is sent to).
package transport;

public class TransportContext {
    public final String backendName;

    public TransportContext(String backendName) {
        this.backendName = backendName;
    }
}
