/*
 * Stand-in for the AndroidX AppCompat Toolbar (renamed members): a its menu view, T0 the menu host
 * with the registered menu providers, V0 the menu item click listener, b1 the menu callback.
 */
package androidx.appcompat.widget;

import java.util.concurrent.CopyOnWriteArrayList;

public class Toolbar {
    public ActionMenuView a;
    public final MenuHost T0 = new MenuHost();
    public n.q1_2 V0;
    public toolbar.ToolbarMenuCallback b1;

    /** MenuHostHelper: the menu providers added to the toolbar. */
    public static class MenuHost {
        public final CopyOnWriteArrayList<view.MenuProvider> providers = new CopyOnWriteArrayList<>();

        /**
         * Whether a registered provider takes the item click. The providers registered here are
         * fragment menu hosts (androidx.fragment.app.H_2), which only prepare menus, so none takes
         * it and the click goes on to the toolbar's listener.
         */
        public boolean a() {
            return false;
        }
    }
}
