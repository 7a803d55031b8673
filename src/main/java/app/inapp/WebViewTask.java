/*
 * Runs one of several CreativeStudioWebView actions for its owner, chosen by the taskId fixed at
 * construction, so a single Runnable type can be posted for many purposes. The start case reveals
 * the overlay and the cached web view and notifies the listener, while the timeout case records an
 * error and schedules the web view's destruction.
 */
package app.inapp;

import android.view.View;

import java.lang.ref.Reference;

import campaign.CampaignError;
import model.Campaign;
import core.Logger3;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class WebViewTask implements Runnable {
    public final CreativeStudioWebView owner;
    public final int taskId;

    public WebViewTask(CreativeStudioWebView webView, int taskId) {
        this.taskId = taskId;
        this.owner = webView;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                CreativeStudioWebView webView2_window = this.owner;
                // Asks the page for its inner window size and passes it back through the Android
                // interface; the evaluation result callback is null.
                webView2_window.evaluateJavascript("javascript:Android.onWindowSize(window.innerWidth, window.innerHeight);", null);
                return;
            case 1:
                CreativeStudioWebView webView2_giosgStartTimeout = this.owner;
                Logger3 logger2 = Logger3.logger;
                Campaign content = webView2_giosgStartTimeout.inAppContent;
                logger2.log("giosg start timeout: %s, %s", webView2_giosgStartTimeout.url, content != null ? content.creativeStudio : null);
                // error receives the timeout error and eventParams the script URL, with url
                // falling back to empty so the key always has a value.
                webView2_giosgStartTimeout.error = CampaignError.GIOSG_ERROR_TIMEOUT;
                String url = webView2_giosgStartTimeout.url;
                if (url == null) {
                    url = "";
                }
                webView2_giosgStartTimeout.eventParams = MapsKt.linkedMapOf(new Pair("giosgJsUrl", url));
                webView2_giosgStartTimeout.scheduleDestroy(true);
                return;
            case 2:
                CreativeStudioWebView webView2_registerCallback = this.owner;
                // callback is the OwnerLink set by CreativeStudioView; without it there is no
                // owner to reveal, so the task ends.
                if (webView2_registerCallback.callback == null) {
                    return;
                }
                Logger3.logger.log("onStart: %s", webView2_registerCallback);
                // The cast requires the callback to be an OwnerLink; any other ViewCallback fails
                // with ClassCastException.
                OwnerLink ownerLink = (OwnerLink) this.owner.callback;
                CreativeStudioView creativeStudioView = ownerLink.owner;
                View view = creativeStudioView.overlayView;
                if (view != null && view.getVisibility() != 0) {
                    view.setVisibility(0);
                }

                // Acts on the cached web view rather than on owner, so whichever web view is
                // current is shown.
                Reference weakReference = CreativeStudioView.cachedWebViewRef;
                if (weakReference != null) {
                    CreativeStudioWebView webView2 = (CreativeStudioWebView) weakReference.get();
                    if (webView2 != null) {
                        int visibility = webView2.getVisibility();
                        if (visibility != 0) {
                            webView2.setVisibility(0);
                        }
                        // Focus is taken only for overlay content, matching what the constructor
                        // does on reuse.
                        if (creativeStudioView.inAppContent.showOverlay) {
                            webView2.requestFocus();
                        }
                    }
                }

                if (creativeStudioView.listener != null) {
                    creativeStudioView.listener.registerCallback();
                    return;
                }
                return;
            case 3:
                // Case 3 only sets windowSizeOnLayout and case 4 does nothing; every id outside 0
                // to 5 schedules destruction.
                this.owner.windowSizeOnLayout = true;
                return;
            case 4:
                return;
            case 5:
                CreativeStudioWebView.destroyWebView(this.owner);
                return;
            default:
                CreativeStudioWebView webView2_startTimeout = this.owner;
                webView2_startTimeout.scheduleDestroy(true);
        }
    }
}
