/*
 * Stand-in for a Guava library class (ImmutableList EMPTY holder (e); renamed Guava class (ListenableFuture / ImmutableList)).
 * Only the members the calling code uses.
 */
package e5;

public class Y_2 {
}
