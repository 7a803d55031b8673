/*
 * Stand-in for a merged library piece (a listener).
 * Only the members the calling code uses.
 */
package listeners;

public class ListenerTarget {
}
