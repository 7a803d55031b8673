/*
 * Adapts WebChromeClient to two hosts selected by mode: 0 serves a CreativeStudioWebView and 1 serves a
 * WebViewActivity, and other modes fall back to default behaviour. In mode 0, console messages are
 * dropped and full-screen custom views are hosted inside the owning CreativeStudioView, but only
 * while the web view is the one currently cached there. In mode 1, new-window requests are met
 * with a fresh WebView.
 */
package app.inapp;

import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import io.flutter.plugins.urllauncher.WebViewActivity;

import java.lang.ref.Reference;

import X7.h_2;
import core.Logger3;

public final class CreativeChromeClient extends WebChromeClient {
    /**
     * Cast to CreativeStudioWebView in mode 0 and to WebViewActivity in mode 1, so host and mode must agree
     * or a ClassCastException follows.
     */
    public final KeyEvent.Callback host;
    public final int mode;

    public CreativeChromeClient(KeyEvent.Callback host, int mode) {
        super();
        this.mode = mode;
        this.host = host;
    }

    private final void logConsole(int n, String s, String s2) {
    }

    @Override
    public void onConsoleMessage(String s, int n, String s2) {
        // Mode 0 consumes the message without passing it to the superclass.
        switch(this.mode) {
            case 0:
                break;
            default:
                super.onConsoleMessage(s, n, s2);
        }
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
        switch(this.mode) {
            case 1: {
                final h_2 popupClient = new h_2(this);
                // The popup is built from the context of the host's c field and given h_2 as its
                // client. Passing it through the WebViewTransport and sending resultMsg completes
                // the window creation, and returning true reports that a window was made.
                final WebView popupWebView = new WebView(((WebViewActivity)this.host).c.getContext());
                popupWebView.setWebViewClient(popupClient);
                ((WebView.WebViewTransport)resultMsg.obj).setWebView(popupWebView);
                resultMsg.sendToTarget();
                return true;
            }
            default:
                return super.onCreateWindow(view, dialog, userGesture, resultMsg);
        }
    }

    @Override
    public void onHideCustomView() {
        switch(this.mode) {
            default:
                super.onHideCustomView();
                return;
            case 0: {
                final CreativeStudioWebView inAppWebView = (CreativeStudioWebView)this.host;
                final ViewCallback viewCallback = inAppWebView.getCallback();
                if (viewCallback != null) {
                    final OwnerLink ownerLink = (OwnerLink)viewCallback;
                    final Reference cachedWebViewRef = CreativeStudioView.cachedWebViewRef;
                    CreativeStudioWebView obj = null;
                    if (cachedWebViewRef != null) {
                        obj = (CreativeStudioWebView)cachedWebViewRef.get();
                    }
                    // Only the currently cached web view may change the owner's custom view, so a
                    // replaced web view cannot remove one shown for its successor.
                    if (inAppWebView.equals(obj)) {
                        Logger3.logger.log("hide custom view: %s", new Object[] { ownerLink.owner.customView });
                        final View customView = ownerLink.owner.customView;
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
                            group.removeView(ownerLink.owner.customView);
                        }
                        // Both fields are cleared even when the custom view had no parent.
                        ownerLink.owner.customView = null;
                        ownerLink.owner.customViewCallback = null;
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
        switch(this.mode) {
            default:
                super.onShowCustomView(view, customViewCallback);
                return;
            case 0: {
                final CreativeStudioWebView inAppWebView = (CreativeStudioWebView)this.host;
                final ViewCallback viewCallback = inAppWebView.getCallback();
                if (viewCallback != null) {
                    final OwnerLink ownerLink = (OwnerLink)viewCallback;
                    final Reference cachedWebViewRef = CreativeStudioView.cachedWebViewRef;
                    CreativeStudioWebView obj = null;
                    if (cachedWebViewRef != null) {
                        obj = (CreativeStudioWebView)cachedWebViewRef.get();
                    }
                    if (inAppWebView.equals(obj)) {
                        Logger3.logger.log("show custom view: %s", new Object[] { view });
                        ViewParent parent;
                        if (view != null) {
                            parent = view.getParent();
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
                        // The view is detached from any previous parent first, because addView
                        // rejects a child that already has one. It is added last, so it draws
                        // above the web view and the overlay.
                        if (group != null) {
                            group.removeView(view);
                        }
                        ownerLink.owner.addView(view);
                        // Stored so that hide or detach can later remove it and notify the
                        // callback.
                        ownerLink.owner.customView = view;
                        ownerLink.owner.customViewCallback = customViewCallback;
                    }
                }
                return;
            }
        }
    }
}
