/*
 * Stand-in for an AndroidX AppCompat library class (AppCompatDelegateImpl; renamed AppCompat
 * internal): k its context, l its window, V0 its panels, P0 whether the decor has a sub-decor,
 * a1 whether it is destroyed. q reports a closed panel to the window callback; t closes a panel.
 */
package i;

import android.content.Context;
import android.view.Menu;
import android.view.Window;

public class A_2 extends p_2 {
    public final Context k;
    public final Window l;
    public z_2[] V0;
    public boolean P0;
    public boolean a1;

    public A_2(Context k, Window l) {
        this.k = k;
        this.l = l;
    }

    public void q(int featureId, z_2 panel, m.m_2 menu) {
        if (menu == null && panel != null) {
            menu = panel.h;
        }
        if (panel != null && !panel.o) {
            return;
        }
        Window.Callback callback = l.getCallback();
        if (callback != null && !a1) {
            callback.onPanelClosed(featureId, (Menu) (Object) menu);
        }
    }

    public void t(z_2 panel, boolean doCallback) {
        if (doCallback && panel.o) {
            q(panel.a, panel, null);
        }
        panel.o = false;
    }
}
