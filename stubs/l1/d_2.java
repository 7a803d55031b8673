/*
 * Stand-in for a renamed library interface/holder (sized-container factory).
 * Only the members the calling code uses.
 */
package l1;

public interface d_2 {
    e_2 c(int count);
}
