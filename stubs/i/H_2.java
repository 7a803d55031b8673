/*
 * Stand-in for an AndroidX AppCompat library class (ToolbarActionBar; renamed AppCompat internal):
 * b is the window callback wrapper, whose a is the wrapped window callback that menu item clicks go
 * to.
 */
package i;

import android.view.Window;

public class H_2 {
    public final CallbackWrapper b;

    public H_2(Window.Callback callback) {
        this.b = new CallbackWrapper(callback);
    }

    public static class CallbackWrapper {
        public final Window.Callback a;

        public CallbackWrapper(Window.Callback a) {
            this.a = a;
        }
    }
}
