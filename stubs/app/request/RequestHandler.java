/*
 * Stand-in for a library request handler interface (readable name; library unclear), implemented
 * by the tree's CompositeBridge.
 */
package app.request;

public interface RequestHandler {
    Object handleRequest(Request request);
}
