/*
 * Stand-in for the AndroidX AppCompat ActionMenuView (renamed members): G0 its overflow presenter,
 * I0 the menu builder callback, N0 the menu item click listener (the toolbar's).
 */
package androidx.appcompat.widget;

import actionmenu.OverflowPresenter;

public class ActionMenuView {
    public OverflowPresenter G0;
    public m.k_2 I0;
    public n.m_2 N0;
}
