/*
 * Stand-in for a renamed AndroidX AppCompat internal (MenuBuilder.Callback).
 * Only the members the calling code uses.
 */
package m;

import android.view.MenuItem;

public interface k_2 {
    boolean g(m_2 menu, MenuItem item);

    void r(m_2 menu);
}
