/*
 * Stand-in for a library piece (a pending event).
 * Only the members the calling code uses.
 */
package request;

public class PendingEvent {
}
