/*
 * Submits a quick reply from the keyboard by clicking one of two buttons chosen by the input's
 * length, which reuses those buttons' click handlers.
 */
package campaign;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.minevel.aiqua.sdk.QuickReplyActivity;

public final class QuickReplyEditorActionListener
        implements TextView.OnEditorActionListener {
    public final QuickReplyActivity activity;
    public final EditText input;
    public final ImageButton primaryButton;
    public final ImageButton secondaryButton;

    public QuickReplyEditorActionListener(
            QuickReplyActivity activity,
            EditText input,
            ImageButton primaryButton,
            ImageButton secondaryButton) {
        this.activity = activity;
        this.input = input;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public final boolean onEditorAction(
            TextView view, int actionId, KeyEvent event) {
        // Action id 4 is EditorInfo.IME_ACTION_SEND. Returning true consumes it, and other actions
        // return false so the default handling runs.
        if (actionId == 0x4) {
            // primaryButton is clicked only when the text length equals activity.requiredDigits
            // exactly. Any other length, shorter or longer, clicks secondaryButton.
            if (this.input.getText().length() == this.activity.requiredDigits) {
                this.primaryButton.performClick();
            } else {
                this.secondaryButton.performClick();
            }
            return true;
        }
        return false;
    }

}
