/*
 * Handles the back key on a view. On key-down of the back key, it logs the event, calls
 * scheduleDestroy on the CreativeStudioWebView held in the ObjectHolder, and consumes the event. Other
 * keys, and key-up, return false.
 */
package app.inapp;

import core.Logger3;
import D8.t_2;

import android.view.KeyEvent;
import android.view.View;

public final class BackKeyListener implements View.OnKeyListener {
    public final t_2 webView;

    public BackKeyListener(t_2 webView) {
        this.webView = webView;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN counts, so the destroy is requested once per press, not on release.
        if (KeyEvent.KEYCODE_BACK == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
            Object[] args = new Object[2];
            args[0] = keyCode;
            args[1] = event;
            Logger3.instance.debug("back pressed: %d, %s", args);

            ((CreativeStudioWebView) webView.a).scheduleDestroy(true);
            return true;
        }

        return false;
    }
}
