/*
 * Saves the text of a quick-reply input into the profile through SettingsProvider and then closes
 * the activity, with kind choosing the profile key and whether the text is stored as a string or
 * parsed as a number.
 */
package campaign;

import android.view.View;
import android.widget.EditText;

import com.minevel.aiqua.sdk.QuickReplyActivity;

public final class SubmitClickListener implements View.OnClickListener {
    // 0 saves the input as e-mail address, any other value as phone number
    public final int kind;
    public final QuickReplyActivity activity;
    public final EditText input;
    public final SettingsProvider profileSaver;

    public SubmitClickListener(QuickReplyActivity quickReplyActivity, EditText editText, SettingsProvider sdkCoordinator, int kind) {
        this.kind = kind;
        this.activity = quickReplyActivity;
        this.input = editText;
        this.profileSaver = sdkCoordinator;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Long phoneNumber;
        switch (this.kind) {
            case 0:
                String string = this.input.getText().toString();
                // The e-mail text is stored exactly as typed; this listener does no format check.
                this.profileSaver.putProfileValue("qgEmail", string);
                this.activity.finish();
                break;
            default:
                try {
                    phoneNumber = Long.parseLong(this.input.getText().toString());
                } catch (NumberFormatException e) {
                    // Empty text or any non-digit such as a space is refused with the phone
                    // number's error toast, and the activity stays open.
                    new ErrorToastClickListener(this.activity, 1).onClick(view);
                    break;
                }
                this.profileSaver.putProfileValue("qgPhoneNumber", phoneNumber);
                this.activity.finish();
                break;
        }
    }
}
