/*
 * Stand-in for a renamed AndroidX AppCompat internal (MenuBuilder.Callback).
 * Only the members the calling code uses.
 */
package m;

public interface k_2 {
}
