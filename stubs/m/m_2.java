/*
 * Stand-in for a renamed AndroidX AppCompat internal (MenuBuilder).
 * Only the members the calling code uses.
 */
package m;

public abstract class m_2 implements android.view.Menu {
    private m_2 parent;

    /** The root menu: the parent of a submenu, otherwise this menu. */
    public m_2 k() {
        return parent != null ? parent : this;
    }
}
