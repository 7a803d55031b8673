/*
 * Marks an e-mail field as valid or invalid after every edit by showing one of two icon buttons.
 * afterTextChanged rereads the whole field instead of using the Editable passed in, caps its
 * length, matches it against a word-based address pattern and swaps which icon is visible; the
 * other two callbacks do nothing.
 */
package campaign;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageButton;

import com.minevel.aiqua.sdk.QuickReplyActivity;

import java.util.regex.Pattern;

public final class EmailTextWatcher implements TextWatcher {
    public final QuickReplyActivity activity;
    public final EditText emailInput;
    public final ImageButton invalidIconButton;
    public final ImageButton validIconButton;

    public EmailTextWatcher(QuickReplyActivity quickReplyActivity, EditText emailInput, ImageButton invalidIconButton, ImageButton validIconButton) {
        this.activity = quickReplyActivity;
        this.emailInput = emailInput;
        this.invalidIconButton = invalidIconButton;
        this.validIconButton = validIconButton;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        String string = this.emailInput.getText().toString();
        boolean matches = false;
        if (string != null && !"".equals(string)) {
            // Only the first 2048 characters are matched, which bounds the regex work on very long
            // input.
            if (string.length() > 2048) {
                string = string.substring(0, 2048);
            }
            matches = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*").matcher(string).matches();
        }
        ImageButton imageButton = this.invalidIconButton;
        ImageButton imageButton2 = this.validIconButton;
        if (matches) {
            // 4 is View.INVISIBLE and 0 is View.VISIBLE, so exactly one icon shows and both keep
            // their layout space; empty text shows the invalid icon.
            imageButton.setVisibility(4);
            imageButton2.setVisibility(0);
        } else {
            imageButton.setVisibility(0);
            imageButton2.setVisibility(4);
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
