// Stand-in for Google datatransport: TransportRuntime (registered backends by name, the scheduler and
// the event store). Uploading is not rebuilt: scheduled events stay in the store.
package runtime;

import backend.TransportFactory;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.logging.Logger;
import transport.EventPayload;
import transport.TransportContext;

public class TransportRuntime {
    public static final Logger LOGGER = Logger.getLogger("TransportRuntime");

    public final Map<String, TransportFactory> backendRegistry = new ConcurrentHashMap<>();
    public final Object scheduler;
    public final Queue<Object[]> store = new ConcurrentLinkedQueue<>();

    public TransportRuntime(Object scheduler) {
        this.scheduler = scheduler;
    }

    public void persist(TransportContext context, EventPayload event) {
        store.add(new Object[] {context, event});
    }
}
