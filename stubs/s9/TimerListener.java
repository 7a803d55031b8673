/*
 * Stand-in for a renamed library interface.
 * Only the members the calling code uses.
 */
package s9;

public interface TimerListener {
}
