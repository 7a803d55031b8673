// Stand-in for the Flutter embedding's TextInputPlugin (renamed): the fields and calls the text
// input callbacks use; d() clears the current client and e(configuration) applies a configuration.
package io.flutter.plugin.editing;

import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import targets.InputTarget;
import textinput.EditingState;
import textinput.InputConfiguration;

public class k_2 {
    public View a;
    public InputMethodManager b;
    public InputTarget e;
    public InputConfiguration f;
    public f_2 h;
    public boolean i;
    public Object j_2;
    public Rect l;
    public EditingState n;
    public boolean o;

    public void d() {
        e = null;
        f = null;
    }

    public void e(InputConfiguration configuration) {
        f = configuration;
    }
}
