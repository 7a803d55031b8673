/*
 * Stand-in for the AndroidX AppCompat SearchView (renamed members): a view; X0 is the focus
 * listener set on the search view.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class SearchView extends LinearLayout {
    public View.OnFocusChangeListener X0;

    public SearchView(Context context) {
        super(context);
    }
}
