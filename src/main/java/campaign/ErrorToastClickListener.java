/*
 * Shows a long toast explaining why quick-reply input was rejected; the phone message reads the
 * required digit count from the activity's field b at click time.
 */
package campaign;

import android.view.View;
import android.widget.Toast;

import com.minevel.aiqua.sdk.QuickReplyActivity;

public final class ErrorToastClickListener implements View.OnClickListener {
    // 0 reports a malformed e-mail address, any other value a phone number of the wrong length
    public final int kind;
    public final QuickReplyActivity activity;

    public ErrorToastClickListener(QuickReplyActivity quickReplyActivity, int kind) {
        this.kind = kind;
        this.activity = quickReplyActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // 1 is Toast.LENGTH_LONG.
                Toast.makeText(this.activity, "E-Mail format is incorrect.", 1).show();
                break;
            default:
                Toast.makeText(this.activity, "Number must be " + this.activity.requiredDigits + " digits long", 1).show();
                break;
        }
    }
}
