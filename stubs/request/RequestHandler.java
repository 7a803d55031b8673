/*
 * Stand-in for a library piece (a handler that sends requests through its transport once ready).
 * Only the members the calling code uses.
 */
package request;

import ProtocolHub.Request;

public class RequestHandler {
    public boolean ready;
    public Transport transport;

    /** Sends requests. */
    public interface Transport {
        void send(Request request);
    }
}
