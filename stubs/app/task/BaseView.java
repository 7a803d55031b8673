// Stand-in for the Flutter embedding's FlutterView base (under a readable name): an Android view.
package app.task;

import android.content.Context;
import android.view.View;

public class BaseView extends View {
    public BaseView(Context context) {
        super(context);
    }
}
