/*
 * Stand-in for a renamed library interface/holder (clock).
 * Only the members the calling code uses.
 */
package s9;

public interface t_2 {
    long f();
}
