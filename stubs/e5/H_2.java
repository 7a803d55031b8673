/*
 * Stand-in for a Guava library class (ImmutableList; renamed Guava class (ListenableFuture / ImmutableList)).
 * Only the members the calling code uses.
 */
package e5;

public class H_2 {
}
