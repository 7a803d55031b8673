/*
 * Stand-in for an AndroidX AppCompat interface (the toolbar's menu builder callback; readable
 * name), implemented by the tree's DelegatingWrapper.
 */
package actionmenu;

import android.view.MenuItem;

import menu.MenuModel;

public interface ActionMenuListener {
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    void onMenuPrepared(MenuModel menu);
}
