/*
 * Stand-in for a renamed library interface/holder (list factory).
 * Only the members the calling code uses.
 */
package w6;

public interface LifecycleListener {
    Object newList();
}
