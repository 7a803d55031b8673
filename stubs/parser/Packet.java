/*
 * Stand-in for a socket.io-client / engine.io piece (a packet).
 * Only the members the calling code uses.
 */
package parser;

public class Packet {
}
