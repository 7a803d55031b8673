// Stand-in for Google datatransport: TransportBackend.decorate (a backend encodes an event before it is scheduled).
package encoding;

import backend.TransportFactory;
import transport.EventPayload;

public interface EncodingTransport extends TransportFactory {
    EventPayload encode(EventPayload event);
}
