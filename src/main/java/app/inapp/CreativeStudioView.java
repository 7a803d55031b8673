/*
 * Hosts one in-app creative inside a FrameLayout by attaching a single, weakly cached
 * CreativeStudioWebView. When the requested content differs from what that web view last loaded, it loads a
 * generated HTML shell whose script pulls the creative from its host. The constructor decides
 * whether to reuse or replace the cached web view and adds an optional dimming overlay beneath it.
 * Both views stay invisible until a start task in WebViewTask reveals them. Attach and detach pair
 * the registration and removal of window-insets listeners on the root view, and detach also drops
 * any full-screen custom view that CreativeChromeClient placed in this layout.
 */
package app.inapp;

import app.bridge.CompositeBridge;
import app.camera.DispatchTask;
import app.sdk.SdkHelper;
import model.CreativeStudio;
import model.Campaign;
import core.Logger3;
import D8.t_2;
import kotlin.text.StringsKt;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsetsController;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import java.io.UnsupportedEncodingException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class CreativeStudioView extends FrameLayout {
    public final Campaign inAppContent;
    public final CompositeBridge listener;
    public final boolean insetsDisabled;
    public final InsetsListener insetsChangeListener;
    /**
     * Dimming overlay, non-null only while overlay content is shown; WebViewTask's start case
     * makes it visible once the content starts.
     */
    public View overlayView;
    /**
     * Set by CreativeChromeClient.onShowCustomView and cleared on hide or on detach; its callback
     * is told the view was hidden only when detach removes a custom view that is still attached.
     */
    public View customView;
    public WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * One web view shared by all instances, held weakly so it can be collected when no view holds
     * it. It is replaced whenever new content needs a fresh one, and CreativeChromeClient and
     * WebViewTask compare against it so they act only for the current web view.
     */
    public static WeakReference cachedWebViewRef;

    /**
     * host is the creative host, possibly without a scheme; if it fails to parse, only the page load
     * is skipped and the view is still built.
     */
    public CreativeStudioView(Context context, String host, Campaign inAppContent, CompositeBridge listener, boolean insetsDisabled) throws UnsupportedEncodingException {
        super(context);
        this.inAppContent = inAppContent;
        this.listener = listener;
        this.insetsDisabled = insetsDisabled;
        final OwnerLink ownerLink = new OwnerLink(this);
        // Created before the null check, so the final field is assigned on every path, including
        // the early return.
        this.insetsChangeListener = new InsetsListener(this, context, 1);
        final CreativeStudio creativeStudio = inAppContent.creativeStudio;
        // Without creative studio data the view stays empty: no web view is attached and nothing
        // is loaded.
        if (creativeStudio == null) {
            Logger3.logger.log("init but no creative studio: %s, %s, %s", new Object[] { host, inAppContent, listener });
            return;
        }
        // objectRef.a carries the chosen web view through the rest of the constructor and is also
        // handed to BackKeyListener.
        final t_2 objectRef = new t_2();
        final Reference cachedWebViewRef = CreativeStudioView.cachedWebViewRef;
        CreativeStudioWebView inAppWebView = null;
        if (cachedWebViewRef != null) {
            inAppWebView = (CreativeStudioWebView) cachedWebViewRef.get();
        }
        objectRef.a = inAppWebView;
        final long revision = inAppContent.revision;
        final long id = inAppContent.notificationId;
        if (inAppWebView == null) {
            Logger3.logger.log("init (new): %s, %s, %s, %s", new Object[] { host, inAppContent, listener, context });
            // A new web view wraps the application context in a MutableContextWrapper, so it is
            // not tied to the Activity that created this view and can outlive it in the static
            // cache.
            objectRef.a = new CreativeStudioWebView(new MutableContextWrapper(context.getApplicationContext()));
            CreativeStudioView.cachedWebViewRef = new WeakReference(objectRef.a);
        }
        else {
            final ViewParent parent = inAppWebView.getParent();
            ViewGroup group;
            if (parent instanceof ViewGroup) {
                group = (ViewGroup)parent;
            }
            else {
                group = null;
            }
            // A View can have only one parent, and addView below throws IllegalStateException if
            // the reused web view is still inside its previous container.
            if (group != null) {
                group.removeView((View)objectRef.a);
            }
            final Campaign inAppContent2 = ((CreativeStudioWebView)objectRef.a).getInAppContent();
            // Reuse needs id, revision and creativeStudio all to match; for example, the same id
            // with revision 3 cached and revision 4 requested takes the replace branch.
            if (inAppContent2 != null && id == inAppContent2.notificationId && revision == inAppContent2.revision && creativeStudio.equals(inAppContent2.creativeStudio)) {
                Logger3.logger.log("init (reuse): %s, %s, %s, %s", new Object[] { host, inAppContent, listener, context });
            }
            else {
                Logger3.logger.log("init (remove and new): %s, %s, %s, %s", new Object[] { host, inAppContent, listener, context });
                ((CreativeStudioWebView)objectRef.a).scheduleDestroy(true);
                objectRef.a = new CreativeStudioWebView(new MutableContextWrapper(context.getApplicationContext()));
                CreativeStudioView.cachedWebViewRef = new WeakReference(objectRef.a);
            }
        }
        ((CreativeStudioWebView)objectRef.a).setFocusable(true);
        ((CreativeStudioWebView)objectRef.a).setFocusableInTouchMode(true);
        ((CreativeStudioWebView)objectRef.a).setCallback(ownerLink);
        // The overlay is added before the web view, so the web view, added afterwards, draws above
        // it in this FrameLayout.
        if (inAppContent.showOverlay) {
            ((CreativeStudioWebView)objectRef.a).setHasOverlay(true);
            final View overlayView = new View(context);
            // Black at alpha 128 of 255, about half opaque.
            overlayView.setBackgroundColor(Color.argb(128, 0, 0, 0));
            // Setting any click listener makes the overlay clickable, so taps on the dimmed area
            // are consumed instead of reaching views behind it.
            overlayView.setOnClickListener(new EmptyClickListener());
            ((CreativeStudioWebView)objectRef.a).setOnKeyListener(new BackKeyListener(objectRef));
            this.overlayView = overlayView;
            this.addView(overlayView);
        }
        else {
            ((CreativeStudioWebView)objectRef.a).setHasOverlay(false);
            // In the no-overlay case, any previous overlay is removed and the field cleared, and
            // the web view loses focus and its key listener.
            final View overlayView2 = this.overlayView;
            ViewParent parent2;
            if (overlayView2 != null) {
                parent2 = overlayView2.getParent();
            }
            else {
                parent2 = null;
            }
            ViewGroup group2;
            if (parent2 instanceof ViewGroup) {
                group2 = (ViewGroup)parent2;
            }
            else {
                group2 = null;
            }
            if (group2 != null) {
                group2.removeView(this.overlayView);
            }
            this.overlayView = null;
            ((CreativeStudioWebView)objectRef.a).clearFocus();
            ((CreativeStudioWebView)objectRef.a).setOnKeyListener(null);
        }
        this.addView((View)objectRef.a);
        final CreativeStudioWebView webView = (CreativeStudioWebView)objectRef.a;
        final Campaign loadedContent = webView.inAppContent;
        loading: {
            // Compares against the content the web view last loaded; a reused web view already
            // matches and skips the load.
            if (loadedContent == null || id != loadedContent.notificationId || revision != loadedContent.revision || !creativeStudio.equals(loadedContent.creativeStudio)) {
                Uri uri;
                try {
                    uri = Uri.parse(host);
                }
                catch (Throwable t) {
                    Logger3.logger.logError(t, "load but invalid host: %s, %s, %s, %s", new Object[] { webView.notificationId, creativeStudio, host, webView });
                    break loading;
                }
                // uri is what CreativeWebViewClient compares link hosts against when deciding
                // whether to open them externally.
                webView.uri = uri;
                // Any earlier pending and timeout tasks are cancelled before a new timeout is
                // armed.
                SdkHelper.removeFromMainHandler(webView.windowSizeTask);
                final WebViewTask timeoutTask = webView.startTask;
                SdkHelper.removeFromMainHandler(timeoutTask);
                // baseUrl is picked from host by three branches keyed on the http and https prefixes;
                // it serves both as the page's base URL and as the script host in the template.
                final String baseUrl = StringsKt.startsWith(host, "https://", false) ? host
                        : StringsKt.startsWith(host, "http://", false) ? StringsKt.replace(host, "http://", "https://", false) : "https://".concat(host);
                // URLEncoder uses form encoding, so a version "1.2 beta" becomes "1.2+beta" before
                // the adjustments below.
                final String encodedVersion = URLEncoder.encode(creativeStudio.version, StandardCharsets.UTF_8.name());
                // Turn the form encoding into plain percent encoding as used in URLs
                final String version = StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(encodedVersion, "+", "%20", false), "%21", "!", false), "%27",
                        "'", false), "%28", "(", false), "%29", ")", false), "%7E", "~", false);
                Logger3.logger.log("load: %s, %s, %s -> %s, %s -> %s, %s", new Object[] { id, creativeStudio, host, baseUrl, creativeStudio.version, version, webView });
                // Recording the content, id and url here lets the comparison above match on a
                // later reuse and lets the timeout case report url.
                webView.inAppContent = inAppContent;
                webView.notificationId = id;
                webView.error = null;
                webView.eventParams = null;
                webView.url = baseUrl;
                // Arms timeoutTask with a delay of 10000; a later construction for different
                // content cancels it again through the removeCallbacks above.
                SdkHelper.postDelayedOnMainThread(10000L, timeoutTask);
                // The shell page defines a handler that forwards interaction events as JSON to a
                // JavaScript interface named Android and routes element bounding boxes to
                // Android.onElementLayoutChanged. It then loads live.js from the host, with the
                // interaction id and the encoded version in the URL.
                webView.loadDataWithBaseURL(baseUrl,
                        StringsKt.replace(StringsKt.replace(StringsKt.replace("<!--CreativeStudio-->\n<!DOCTYPE html>\n<html>\n<head>\n    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1 maximum-scale=1 user-scalable=no\">\n</head>\n<body>\n    <script>\n        window.onGiosgInteractionEvent = (event) => {\n            return new Promise((resolve, reject) => {\n                Android.onGiosgInteractionEvent(JSON.stringify(event));\n                resolve();\n            });\n        };\n        Android.setVisibleElementsBoundingBox = function(event) {\n            console.log(\"setVisibleElementsBoundingBox\", JSON.stringify(event));\n            Android.onElementLayoutChanged(\n                event.id, event.isVisible, event.x, event.y, event.width, event.height\n            );\n        }\n    </script>\n    <script src=\"<host>/id/<interactionId>/live.js?aiq_v=<version>\"></script>\n</body>\n</html>",
                        "<host>", baseUrl, false), "<interactionId>", creativeStudio.giosgInteractionId, false), "<version>", version, false), "text/html; charset=utf-8", "UTF-8",
                        null);
                final View overlayView4 = this.overlayView;
                if (overlayView4 != null) {
                    // 4 is View.INVISIBLE: unlike GONE, the hidden views still take part in
                    // layout.
                    overlayView4.setVisibility(4);
                }
                ((CreativeStudioWebView)objectRef.a).setVisibility(4);
                // Stays hidden until the content reports that it started
                return;
            }
            Logger3.logger.log("load but loaded: %s, %s, %s, %s", new Object[] { webView.notificationId, creativeStudio, host, webView });
        }
        // Reached on reuse or after a parse failure: the overlay copies the web view's current
        // visibility, and focus is requested only when that visibility is 0 (VISIBLE).
        if (inAppContent.showOverlay) {
            final View overlayView3 = this.overlayView;
            if (overlayView3 != null) {
                overlayView3.setVisibility(((CreativeStudioWebView)objectRef.a).getVisibility());
            }
            if (((CreativeStudioWebView)objectRef.a).getVisibility() == 0) {
                ((CreativeStudioWebView)objectRef.a).requestFocus();
            }
        }
    }
    
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posting defers DispatchTask with code 25 until after the attach has finished.
        this.post(new DispatchTask(this, 25));
        // Controllable-insets tracking is registered only on API 35 and later, and never when
        // insetsDisabled is set.
        if (Build.VERSION.SDK_INT >= 35) {
            if (!this.insetsDisabled) {
                final View rootView = this.getRootView();
                WindowInsetsController windowInsetsController;
                if (rootView != null) {
                    windowInsetsController = rootView.getWindowInsetsController();
                }
                else {
                    windowInsetsController = null;
                }
                if (windowInsetsController != null) {
                    windowInsetsController.addOnControllableInsetsChangedListener(this.insetsChangeListener);
                }
            }
        }
        // A view keeps a single apply-insets listener, so this replaces any listener already set
        // on the root; detach sets it back to null.
        if (Build.VERSION.SDK_INT >= 30) {
            final View rootView2 = this.getRootView();
            if (rootView2 != null) {
                rootView2.setOnApplyWindowInsetsListener(new InsetsAdjustListener(this));
            }
        }
    }
    
    @Override
    public final void onDetachedFromWindow() {
        // Mirrors the attach step with the same listener instance stored in the field, so the
        // removal finds what was added.
        if (Build.VERSION.SDK_INT >= 35) {
            if (!this.insetsDisabled) {
                final View rootView = this.getRootView();
                WindowInsetsController windowInsetsController;
                if (rootView != null) {
                    windowInsetsController = rootView.getWindowInsetsController();
                }
                else {
                    windowInsetsController = null;
                }
                if (windowInsetsController != null) {
                    windowInsetsController.removeOnControllableInsetsChangedListener(this.insetsChangeListener);
                }
            }
        }
        if (Build.VERSION.SDK_INT >= 30) {
            final View rootView2 = this.getRootView();
            if (rootView2 != null) {
                rootView2.setOnApplyWindowInsetsListener(null);
            }
        }
        super.onDetachedFromWindow();
        // A custom view still attached when this view leaves the window is removed and its
        // callback told it was hidden, so the web view can leave its full-screen state; both
        // fields are cleared either way.
        final View customView = this.customView;
        ViewParent parent;
        if (customView != null) {
            parent = customView.getParent();
        }
        else {
            parent = null;
        }
        ViewGroup group;
        if (parent instanceof ViewGroup) {
            group = (ViewGroup)parent;
        }
        else {
            group = null;
        }
        if (group != null) {
            Logger3.logger.log("detached and remove custom view", new Object[0]);
            group.removeView(this.customView);
            final WebChromeClient.CustomViewCallback customViewCallback = this.customViewCallback;
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
            }
        }
        this.customView = null;
        this.customViewCallback = null;
    }
}
