/*
 * A click listener that reads CreativeStudioView's cached web view reference and does nothing
 * else.
 */
package app.inapp;

import android.view.View;

import java.lang.ref.WeakReference;

public final class EmptyClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        WeakReference webViewRef = CreativeStudioView.cachedWebViewRef;
    }
}
