/*
 * A WebView subclass for in-app content, built on a MutableContextWrapper with JavaScript and DOM
 * storage on and zoom off. destroy() only sets a flag and passes a WebViewDestroyTask with action
 * 0 to m0_2.s. That task chain ends in destroyQuietly, which calls the real WebView.destroy
 * through superDestroy and logs any Throwable. On detach, the wrapper's base context is swapped to
 * the application context.
 */
package app.inapp;

import app.sdk.SdkHelper;

import core.Logger3;
import model.Campaign;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.util.AttributeSet;
import android.webkit.WebView;

public final class InAppWebView extends WebView {
    public boolean onPageFinished;
    public Campaign inAppContent;
    /**
     * Set by the first destroy() call. Later calls only log, so the teardown chain is queued once
     * per view.
     */
    public boolean destroyed;

    public InAppWebView(MutableContextWrapper mutableContextWrapper) {
        super(mutableContextWrapper, (AttributeSet) null, 0);
        setId(R.id.inapp_web_view);
        setLongClickable(true);
        setOnLongClickListener(new ConsumingLongClickListener());
        setBackgroundColor(0);
        getSettings().setUseWideViewPort(true);
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setSupportZoom(false);
        getSettings().setBuiltInZoomControls(false);
        getSettings().setDisplayZoomControls(false);
    }

    @Override
    public final void destroy() {
        if (this.destroyed) {
            Logger3.logger.log("destroy but already destroyed: %s", this);
            return;
        }
        Logger3.logger.log("arrange destroy: %s", this);
        this.destroyed = true;
        SdkHelper.runOnMainThread(new WebViewDestroyTask(this, 0));
    }

    public final Campaign getInAppContent() {
        return this.inAppContent;
    }

    public final boolean getOnPageFinished() {
        return this.onPageFinished;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger3.logger.log("detached: %s, %s", getContext(), this);
        Context context = getContext();
        MutableContextWrapper mutableContextWrapper = context instanceof MutableContextWrapper ? (MutableContextWrapper) context : null;
        if (mutableContextWrapper != null) {
            // The wrapper is rebased on the application context, replacing the context it wrapped
            // while attached. InAppLayoutTask action 0 later rebases a cached view's wrapper onto
            // a layout's context.
            mutableContextWrapper.setBaseContext(getContext().getApplicationContext());
        }
    }

    private final void superDestroy() {
        super.destroy();
    }

    public static final void destroyQuietly(InAppWebView webView) {
        try {
            Logger3.logger.log("destroy: %s", webView);
            // Goes around the overridden destroy(), which by now would only see destroyed set to
            // true and log.
            webView.superDestroy();
        } catch (Throwable th) {
            Logger3.logger.logError(th, "destroy failed: %s", webView);
        }
    }
}
