/*
 * Stand-in for an AndroidX core/AppCompat helper around a TextView (readable name): keeps the view.
 */
package app.text;

import android.widget.TextView;

public class TextViewHelper {
    public final TextView view;

    public TextViewHelper(TextView view) {
        this.view = view;
    }
}
