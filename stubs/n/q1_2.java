/*
 * Stand-in for a renamed AndroidX AppCompat internal (Toolbar.OnMenuItemClickListener).
 * Only the members the calling code uses.
 */
package n;

public interface q1_2 {
}
