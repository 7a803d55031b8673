/*
 * Resizes the cached CreativeStudioView web view around the on-screen keyboard. While the IME is
 * visible, the web view's height becomes the root view's measured height minus the status bar,
 * navigation bar and IME heights. When the IME is hidden, the height goes back to MATCH_PARENT.
 * The insets are then passed to the root view's own handling, and its result is returned.
 */
package app.inapp;

import core.Logger3;

import android.graphics.Insets;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import java.lang.ref.Reference;

public final class InsetsAdjustListener implements View.OnApplyWindowInsetsListener {

    public final CreativeStudioView owner;

    public InsetsAdjustListener(CreativeStudioView owner) {
        this.owner = owner;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        Reference cachedWebView = CreativeStudioView.cachedWebViewRef;

        CreativeStudioWebView webView;
        if (cachedWebView != null) {
            webView = (CreativeStudioWebView) cachedWebView.get();
        } else webView = null;

        if (webView != null)
            if (insets.isVisible(WindowInsets.Type.ime())) {
                Insets imeInsets = insets.getInsets(WindowInsets.Type.ime());
                // Each height is the absolute value of bottom minus top for that type's insets. A
                // bar that is not visible counts as 0.
                int imeHeight = Math.abs(imeInsets.bottom - imeInsets.top);

                int statusBarHeight;
                if (insets.isVisible(WindowInsets.Type.statusBars())) {
                    Insets statusBarInsets = insets.getInsets(WindowInsets.Type.statusBars());
                    statusBarHeight = Math.abs(statusBarInsets.bottom - statusBarInsets.top);
                } else statusBarHeight = 0;

                int navigationBarHeight;
                if (insets.isVisible(WindowInsets.Type.navigationBars())) {
                    Insets navigationBarInsets = insets.getInsets(WindowInsets.Type.navigationBars());
                    navigationBarHeight = Math.abs(navigationBarInsets.bottom - navigationBarInsets.top);
                } else navigationBarHeight = 0;

                // Example: root 2400, status bar 80 and navigation bar 120 leave 2200 available;
                // with a 900 IME the web view gets 1300. With an IME of 2200 or more, the layout
                // is left unchanged and the case is only logged.
                int availableHeight = (owner.getRootView().getMeasuredHeight() - statusBarHeight) - navigationBarHeight;

                if (availableHeight > imeHeight) {
                    ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                    Logger3.instance.debug("ime visible: %d, %d, %d, %d", availableHeight, statusBarHeight, navigationBarHeight, imeHeight);
                    layoutParams.height = availableHeight - imeHeight;
                    webView.setLayoutParams(layoutParams);
                } else {
                    Logger3.instance.debug("ime visible (not enough space): %d, %d, %d, %d", availableHeight, statusBarHeight, navigationBarHeight, imeHeight);
                }
            } else {
                Logger3.instance.debug("ime invisible");
                ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                // -1 is MATCH_PARENT, which restores full height once the keyboard is gone.
                layoutParams.height = -1;
                webView.setLayoutParams(layoutParams);
            }

        View rootView = owner.getRootView();
        // Falls back to the incoming insets when there is no root view or the root view returns
        // null.
        WindowInsets rootInsets = rootView != null ? rootView.onApplyWindowInsets(insets) : null;
        return rootInsets == null ? insets : rootInsets;
    }
}
