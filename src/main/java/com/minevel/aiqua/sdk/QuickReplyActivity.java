/*
 * Quick-reply screen of a notification action: one field for the user's e-mail address
 * (shareEmail, shareEmailPersistent) or phone number (sharePhoneNumber), validated while typing,
 * and saved to the profile on submit. The hint and the required number of digits come from the
 * notification's qgPayload (qgHint, qgNumDigits).
 */
package com.minevel.aiqua.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import campaign.EmailTextWatcher;
import campaign.ErrorToastClickListener;
import campaign.FocusListener;
import campaign.QuickReplyEditorActionListener;
import campaign.QuickReplyTextWatcher;
import campaign.SettingsProvider;
import campaign.SubmitClickListener;
import com.minevel.sdk.R;

/**
 * Sets up one of two modes in onCreate, chosen by the sharePhoneNumber extra: a phone field with
 * send and mic buttons, or an e-mail field with valid and invalid buttons. The listeners get this
 * activity, and requiredDigits is kept in a field so they can read it while the user types.
 */
public class QuickReplyActivity extends Activity {
    /** Required number of digits of a phone number. */
    public int requiredDigits;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quick_reply);
        // With no extras, an empty Bundle makes every later lookup return its default instead of
        // failing.
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        // Without a qgPayload bundle, qgHint and qgNumDigits are read from the top-level extras
        // instead. CampaignNotification stores each qgPayload value as a string, so getString
        // finds them: qgNumDigits 8 arrives as "8".
        Bundle qgPayload = extras.getBundle("qgPayload") != null ? extras.getBundle("qgPayload") : extras;
        EditText input = findViewById(R.id.quickReplyInput);
        ImageButton send = findViewById(R.id.quickReplySend);
        ImageButton mic = findViewById(R.id.quickReplyMic);
        ImageButton valid = findViewById(R.id.quickReplyValid);
        ImageButton invalid = findViewById(R.id.quickReplyInvalid);
        SettingsProvider coordinator = SettingsProvider.getInstance(this);
        if (qgPayload.getString("qgHint") != null) {
            input.setHint(qgPayload.getString("qgHint"));
        }
        input.setOnFocusChangeListener(new FocusListener(this, 0));
        // The mode flag is read from the extras themselves, never from qgPayload.
        if (extras.getBoolean("sharePhoneNumber", false)) {
            // With no qgNumDigits, 10 digits are required; a value that is not a plain integer
            // makes parseInt throw out of onCreate.
            requiredDigits = Integer.parseInt(qgPayload.getString("qgNumDigits", "10"));
            input.setInputType(InputType.TYPE_CLASS_PHONE);
            input.addTextChangedListener(new QuickReplyTextWatcher(this, mic, send));
            input.setOnEditorActionListener(new QuickReplyEditorActionListener(this, input, send, mic));
            // Kind 1 is passed to both listeners for the phone mode and kind 0 for the e-mail
            // mode.
            send.setOnClickListener(new SubmitClickListener(this, input, coordinator, 1));
            mic.setOnClickListener(new ErrorToastClickListener(this, 1));
            // INVISIBLE keeps the send button's place in the layout while it is hidden.
            send.setVisibility(View.INVISIBLE);
        } else {
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            input.addTextChangedListener(new EmailTextWatcher(this, input, invalid, valid));
            valid.setOnClickListener(new SubmitClickListener(this, input, coordinator, 0));
            invalid.setOnClickListener(new ErrorToastClickListener(this, 0));
            // GONE removes both phone buttons from the layout entirely in the e-mail mode.
            mic.setVisibility(View.GONE);
            send.setVisibility(View.GONE);
        }
        input.requestFocus();
    }
}
