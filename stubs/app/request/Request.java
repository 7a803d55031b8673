/*
 * Stand-in for a library request type (readable name; library unclear). Type only.
 */
package app.request;

public class Request {
}
