/*
 * Reacts to the end of a page load in an InAppWebView. It marks the view's page as finished and
 * injects a fixed viewport meta tag and a document-wide click handler as javascript: URLs. It then
 * runs the AnimationTask it was given.
 */
package app.inapp;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

public final class InAppWebViewClient extends WebViewClient {
    public final InAppWebView inAppWebView;
    public final AnimationTask onFinished;

    public InAppWebViewClient(InAppWebView inAppWebView, AnimationTask onFinished) {
        this.inAppWebView = inAppWebView;
        this.onFinished = onFinished;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(str, "url");
        // The flag is read back through InAppWebView.getOnPageFinished.
        this.inAppWebView.onPageFinished = true;
        this.inAppWebView.loadUrl("javascript:var meta = document.createElement('meta');meta.setAttribute('name', 'viewport');meta.setAttribute('content', 'width=device-width, initial-scale=0.95, maximum-scale=0.95, user-scalable=no');document.getElementsByTagName('head')[0].appendChild(meta);");
        // Every click is cancelled with preventDefault. The clicked element's aiq-* attributes
        // supply a deeplink, an event name and two close flags for aiqMobileSdk.sendData, with
        // empty strings or false when an attribute is absent.
        this.inAppWebView.loadUrl("javascript:document.addEventListener('click',function(e) {e.preventDefault();var target = e.target || e.srcElement;var dl = \"\";if (target.hasAttribute(\"aiq-deeplink\")) {dl = target.getAttribute('aiq-deeplink');}var close = target.hasAttribute(\"aiq-close\");var closePermanent = target.hasAttribute('aiq-close-kill');var eventName = \"\";if (target.hasAttribute(\"aiq-event-name\")) {eventName = target.getAttribute(\"aiq-event-name\");}aiqMobileSdk.sendData(dl, eventName, close, closePermanent);},false);");
        this.onFinished.run();
    }
}
