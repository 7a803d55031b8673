// Stand-in for the Flutter embedding's view that shows the mouse cursor (under a readable name);
// setPointerIcon is the view's own.
package app.mouse;

import android.content.Context;
import app.task.BaseView;

public class PointerView extends BaseView {
    public PointerView(Context context) {
        super(context);
    }
}
