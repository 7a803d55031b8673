/*
 * Stand-in for a renamed library interface/holder (holder).
 * Only the members the calling code uses.
 */
package x7;

public class x_2 {
    public Object b;
}
