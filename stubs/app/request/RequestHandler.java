/*
 * Stand-in for a unclear library library class (CompositeBridge library-role piece (unclear)).
 * Only the members the calling code uses.
 */
package app.request;

public class RequestHandler {
}
