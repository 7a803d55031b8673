/*
 * Stand-in for a renamed library container type.
 * Only the members the calling code uses.
 */
package l1;

public interface e_2 {
}
