/*
 * Stand-in for a Guava library class (Iterables.getLast (j); renamed Guava class (ListenableFuture / ImmutableList)).
 * Only the members the calling code uses.
 */
package e5;

public class q_2 {
}
