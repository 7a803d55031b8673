/*
 * Stand-in for an AndroidX AppCompat library class (the toolbar's menu item click relay; renamed
 * AppCompat internal): a is the toolbar it belongs to.
 */
package app.branch;

import androidx.appcompat.widget.Toolbar;

public class v_2 implements n.m_2 {
    public final Toolbar a;

    public v_2(Toolbar a) {
        this.a = a;
    }
}
