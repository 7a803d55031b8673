/*
 * Stand-in for the AndroidX AppCompat SearchView (renamed members): X0 is the focus listener set on
 * the search view.
 */
package androidx.appcompat.widget;

import android.view.View;

public class SearchView {
    public View.OnFocusChangeListener X0;
}
