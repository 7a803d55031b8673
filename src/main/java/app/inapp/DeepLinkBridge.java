/*
 * Script entry point that forwards an action to the layout hosting the shared in-app WebView. If
 * that view is gone or its parent is not a CachedWebViewHolder, the call is dropped.
 */
package app.inapp;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;

import java.lang.ref.Reference;

public final class DeepLinkBridge {

    @android.webkit.JavascriptInterface
    public final void sendData(String deepLink, String eventName, boolean isConsent, boolean isClick) {
        Intrinsics.checkNotNullParameter(deepLink, "deepLink");
        Intrinsics.checkNotNullParameter(eventName, "eventName");

        Reference displayedCampaign = CachedWebViewHolder.cachedWebView;
        ViewParent parent = null;

        android.view.View webView = displayedCampaign != null ? (InAppWebView) displayedCampaign.get() : null;
        if (webView != null) {
            parent = webView.getParent();
        }
        CachedWebViewHolder inAppLayout = parent instanceof CachedWebViewHolder ? (CachedWebViewHolder) parent : null;

        if (inAppLayout == null) {
            return;
        }
        // Posting moves the work onto the UI thread; isConsent becomes hasExtraData, deepLink
        // becomes customData, isClick becomes collapseFirst and eventName becomes the payload.
        inAppLayout.post(new CustomDataSender(inAppLayout, isConsent, deepLink, isClick, eventName));
    }

}
