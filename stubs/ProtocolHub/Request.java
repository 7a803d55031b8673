/*
 * Stand-in for a library piece (a request sent through a transport).
 * Only the members the calling code uses.
 */
package ProtocolHub;

public class Request {
}
