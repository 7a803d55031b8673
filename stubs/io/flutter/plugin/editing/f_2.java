// Stand-in for the Flutter embedding's ListenableEditingState (renamed): the editing state of a view
// and the listeners told of each change (a adds, e removes, f sets the state).
package io.flutter.plugin.editing;

import android.view.View;
import java.util.ArrayList;
import textinput.EditingState;

public class f_2 {
    public final View view;
    public EditingState state;
    public final ArrayList<Object> listeners = new ArrayList<>();

    public f_2(EditingState state, View view) {
        this.state = state;
        this.view = view;
    }

    public void a(Object listener) {
        listeners.add(listener);
    }

    public void e(Object listener) {
        listeners.remove(listener);
    }

    public void f(EditingState newState) {
        state = newState;
    }
}
