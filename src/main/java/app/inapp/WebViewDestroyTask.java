/*
 * Carries one step of tearing down an InAppWebView: action 0 hands m0_2.r the value 3000 and a
 * fresh task with action 1, and any other action calls InAppWebView.destroyQuietly on the view.
 */
package app.inapp;

import app.sdk.SdkHelper;

public final class WebViewDestroyTask implements Runnable {
    public final int action;
    public final InAppWebView webView;

    public WebViewDestroyTask(InAppWebView inAppWebView, int action) {
        this.action = action;
        this.webView = inAppWebView;
    }

    @Override
    public void run() {
        InAppWebView inAppWebView = this.webView;
        switch (this.action) {
            case 0:
                // The real destroy runs after a delay
                SdkHelper.postDelayedOnMainThread(3000L, new WebViewDestroyTask(inAppWebView, 1));
                break;
            // Every non-zero action lands here, so this branch is where the view's WebView
            // teardown is finally reached.
            default:
                InAppWebView.destroyQuietly(inAppWebView);
                break;
        }
    }
}
