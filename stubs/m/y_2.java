/*
 * Stand-in for a renamed AndroidX AppCompat internal (MenuPresenter.Callback).
 * Only the members the calling code uses.
 */
package m;

public interface y_2 {
    void b(m_2 menu, boolean allMenusAreClosing);

    boolean x(m_2 subMenu);
}
