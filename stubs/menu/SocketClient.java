/*
 * Stand-in for a socket.io-client / engine.io piece (an event listener of the socket).
 * Only the members the calling code uses.
 */
package menu;

public interface SocketClient {
}
