/*
 * Stand-in for a merged library piece (a holder of a listener).
 * Only the members the calling code uses.
 */
package listeners;

public class ListenerHolder {
    public Object listener;
}
