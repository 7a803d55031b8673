/*
 * Focus listener with two uses selected by kind: for a QuickReplyActivity it forces the soft
 * keyboard up and schedules a follow-up action on gaining focus, and for a SearchView it forwards
 * the change to the listener stored in X0.
 */
package campaign;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.SearchView;

import com.minevel.aiqua.sdk.QuickReplyActivity;

import tasks.DelayedAction;

public final class FocusListener implements View.OnFocusChangeListener {
    // 0 watches a QuickReplyActivity input, any other value forwards focus changes of a SearchView
    public final int kind;
    public final KeyEvent.Callback owner;

    public FocusListener(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.owner = callback;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                if (hasFocus) {
                    QuickReplyActivity quickReplyActivity = (QuickReplyActivity) this.owner;
                    // keep the soft keyboard visible
                    quickReplyActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    // A DelayedAction built with this listener and 10 is posted to the main looper
                    // after 100 ms; losing focus schedules nothing.
                    new Handler(quickReplyActivity.getMainLooper()).postDelayed(new DelayedAction(this, 10), 100L);
                }
                break;
            default:
                SearchView searchView = (SearchView) this.owner;
                View.OnFocusChangeListener onFocusChangeListener = searchView.X0;
                // X0 may be unset, so it is checked for null; the SearchView itself, not the view
                // that changed focus, is passed on.
                if (onFocusChangeListener != null) {
                    onFocusChangeListener.onFocusChange(searchView, hasFocus);
                }
                break;
        }
    }
}
