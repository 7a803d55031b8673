/*
 * Toggles a quick-reply screen between its mic and send buttons as the text changes, showing send
 * only when the length equals the activity's b value.
 */
package campaign;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;

import com.minevel.aiqua.sdk.QuickReplyActivity;

public final class QuickReplyTextWatcher implements TextWatcher {
    public final QuickReplyActivity activity;
    public final ImageButton micButton;
    public final ImageButton sendButton;

    public QuickReplyTextWatcher(QuickReplyActivity activity, ImageButton micButton, ImageButton sendButton) {
        this.activity = activity;
        this.micButton = micButton;
        this.sendButton = sendButton;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {

        // Checked on every edit: when the length equals activity.requiredDigits, send is shown; any
        // other length shows the mic. INVISIBLE keeps each hidden button's space in the layout, so the
        // row does not shift as the buttons swap.
        if (editable.length() == activity.requiredDigits) {
            micButton.setVisibility(View.INVISIBLE);
            sendButton.setVisibility(View.VISIBLE);
            return;
        }

        micButton.setVisibility(View.VISIBLE);
        sendButton.setVisibility(View.INVISIBLE);
    }

}
