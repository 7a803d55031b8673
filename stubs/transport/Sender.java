/*
 * Stand-in for a library piece (a sender with its transport, active or not).
 * Only the members the calling code uses.
 */
package transport;

import request.RequestHandler;

public class Sender {
    public boolean active;
    public RequestHandler.Transport transport;
}
