/*
 * Stand-in for a renamed AndroidX AppCompat internal (ActionMenuView.OnMenuItemClickListener); type only.
 * Only the members the calling code uses.
 */
package n;

public interface m_2 {
}
