/*
 * Stand-in for an AndroidX AppCompat piece (the toolbar's MenuBuilder.Callback).
 * Only the members the calling code uses.
 */
package toolbar;

import menu.MenuModel;

public interface ToolbarMenuCallback {
    void onMenuPrepared(MenuModel menu);
}
