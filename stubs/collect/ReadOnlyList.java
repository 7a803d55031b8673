/*
 * Stand-in for a Guava library class (ImmutableList (get, size)).
 * Only the members the calling code uses.
 */
package collect;

public class ReadOnlyList {
}
