/*
 * Delayed UI steps. Kind 10: once the quick-reply field has focus, shows the soft keyboard for it.
 */
package tasks;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import campaign.FocusListener;
import com.minevel.aiqua.sdk.QuickReplyActivity;

/**
 * A Runnable that handles every kind the same way, because case 10 falls into the default branch.
 * It casts the listener's owner to QuickReplyActivity and looks up the view that currently has
 * focus and the input method service. Only when both exist does it ask for the soft keyboard with
 * SHOW_IMPLICIT; otherwise run does nothing.
 */
public final class DelayedAction implements Runnable {
    public final FocusListener listener;
    public final int kind;

    public DelayedAction(FocusListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 10:
            default:
                QuickReplyActivity activity = (QuickReplyActivity) listener.owner;
                View focused = activity.getCurrentFocus();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (focused != null && imm != null) {
                    imm.showSoftInput(focused, InputMethodManager.SHOW_IMPLICIT);
                }
                break;
        }
    }
}
