/*
 * Receives calls from the in-app page's script, which sees an instance as the "Android" object
 * that InAppLayout registers on every web view it creates. No layout is passed in, so each call
 * finds the current layout through the static cached web view and its parent. If that view is gone
 * or not hosted by an InAppLayout, the call does nothing. WebView runs these methods on its own
 * background thread, so view changes are posted to the layout's queue; setup results go to the
 * layout's action listener.
 */
package app.inapp;

import app.bridge.CompositeBridge;
import app.bridge2.Analytics;
import ProtocolHub.HashUtils;
import image.ImageCache;
import core.Logger3;
import campaign.CampaignError;
import campaign.ErrorCodeLookup;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;

import java.io.File;
import java.lang.ref.WeakReference;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Interface to receive calls from JavaScript code (running in WebView).
 */
public final class JsBridge {

    /**
     * Returns the layout that currently hosts the cached web view, if any.
     */
    public static InAppLayout getContainer() {
        // Only the single web view in InAppLayout.cachedWebView is checked; a cleared weak
        // reference, a detached view or a parent of any other type all give null.
        WeakReference<CardWebView> ref = InAppLayout.cachedWebView;
        View view;
        ViewParent parent;
        if (ref != null && (view = ref.get()) != null) {
            parent = view.getParent();
        }
        else {
            parent = null;
        }
        if (parent instanceof InAppLayout) {
            return (InAppLayout) parent;
        }
        return null;
    }

    /**
     * Invoked when WebView's JavaScript state of an in-app layout is ready.
     */
    @JavascriptInterface
    public final void onPageLoaded() {
        InAppLayout container;
        if ((container = getContainer()) == null) {
            return;
        }
        // Posting moves the work from the bridge thread to the layout's UI thread.
        container.post(new InAppLayoutTask(container, 1));
    }

    /**
     * Invoked when the creative setup in JavaScript has completed.
     */
    @JavascriptInterface
    public final void onSetupCreativeCompleted() {
        InAppLayout container;
        if ((container = getContainer()) == null) {
            return;
        }
        // Unlike the other callbacks, this one calls the listener directly on the thread that
        // invoked it, without posting.
        Logger3.L.debug("setup creative completed: %d", container.campaign.notificationId);
        container.actionListener.onSetupCompleted();
    }

    /**
     * Invoked when an exception occurs while calling JavaScript setup API in WebView.
     *
     * @param name Exception type name.
     * @param code Error message, looked up as an error code.
     */
    @JavascriptInterface
    public final void onSetupCreativeFailed(String name, String code) {
        InAppLayout container;
        if ((container = getContainer()) == null) {
            return;
        }
        Logger3.L.debug("setup creative failed: %d, %s, %s", container.campaign.notificationId, name, code);
        // The JavaScript exception message is treated as an error code; a message that is not a
        // known code gives null.
        CampaignError error = ErrorCodeLookup.fromCode(code);
        CompositeBridge actionListener = container.actionListener;
        // For an unknown code, the listener gets a generic setup error whose "msg" text joins the
        // name and message, e.g. name "TypeError" and message "x is undefined" give "TypeError: x
        // is undefined".
        if (error == null) {
            actionListener.onError(CampaignError.SETUP_CAMPAIGN_EXCEPTION, MapsKt.linkedMapOf(new Pair("msg", HashUtils.concat(name, ": ", code))));
            return;
        }
        // A recognised code goes to Analytics.dismiss with the looked-up error instead of onError.
        Analytics.dismiss(actionListener, error, 2);
    }

    /**
     * Invoked when an action button in the in-app layout is clicked.
     *
     * @param playbookId Number passed from JavaScript.
     */
    @JavascriptInterface
    public final void onActionButtonClicked(int playbookId) {
        View container;
        if ((container = getContainer()) == null) {
            return;
        }
        // The view is posted a runnable that carries the number from JavaScript, so the click is
        // handled on the UI thread.
        container.post(new DeferredActionRunnable(playbookId, 0, container));
    }

    /**
     * Invoked when JavaScript requests closing the in-app layout.
     */
    @JavascriptInterface
    public final void onClose() {
        InAppLayout container;
        if ((container = getContainer()) == null) {
            return;
        }
        // Closing is posted like onPageLoaded, but with runnable code 5 instead of 1.
        container.post(new InAppLayoutTask(container, 5));
    }

    /**
     * Returns the URL of a cached (or downloaded) image.
     *
     * @param url URL of an image.
     * @return URL in "file:///" scheme, or null if the image is not available.
     */
    @JavascriptInterface
    public final String getImageUrl(String url) {
        // A null url, or no hosting layout, returns null before the file storage is touched.
        View inAppLayout = getContainer();
        if (inAppLayout != null && url != null) {
            try {
                ImageCache fileStorage = ImageCache.instance;
                Context context = inAppLayout.getContext();
                // The storage maps the URL to a local file; an existing file is returned as a file
                // URI, which the web view can load because CardWebView enables file access.
                File file = fileStorage.getFile(context, url);
                if (file != null && true == file.exists()) {
                    Logger3.L.debug("getImageUrl (cached): %s -> %s", url, file);
                    return Uri.fromFile(file).toString();
                }
                Context context2 = inAppLayout.getContext();
                if ((file = fileStorage.getFile(context2, url)) != null) {
                    Logger3.L.debug("getImageUrl (downloaded): %s -> %s", url, file);
                    return Uri.fromFile(file).toString();
                }
                Logger3.L.debug("getImageUrl (invalid): %s", url);
                return null;
            } catch (Throwable th) {
                Logger3.L.error(th, "getImageUrl failed: %s", url);
                return null;
            }
        }
        return null;
    }

}
