/*
 * Stand-in for a socket.io-client / engine.io library class (socket.io/engine.io internal (DelegatingWrapper/CodecBridge roles); io.socket:socket.io-client is served and can sit underneath).
 * Only the members the calling code uses.
 */
package eventloop;

public class EventThread {
}
