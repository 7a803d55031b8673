/*
 * Stand-in for a Guava library class (ListenableFuture; renamed Guava class (ListenableFuture / ImmutableList)).
 * Only the members the calling code uses.
 */
package i5;

public class c_2 {
}
