/*
 * Stand-in for a renamed library interface.
 * Only the members the calling code uses.
 */
package w5;

public interface MessageListener {
}
