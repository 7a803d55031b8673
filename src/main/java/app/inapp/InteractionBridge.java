/*
 * Receives calls from page JavaScript in the owning in-app WebView and turns them into work for
 * that view. Layout and window-size reports are wrapped in task objects and posted to the main
 * thread. Interaction events arrive as JSON strings and are checked against the current campaign's
 * creativeStudio id. They are then dispatched by their type field, either to static handlers on
 * CreativeStudioWebView or to main-thread tasks.
 */
package app.inapp;

import kotlin.jvm.internal.Intrinsics;

import window.WindowSizeTask;

import model.Campaign;

import app.background.tasks.InAppCampaignTask;

import core.AppState;
import core.Logger3;

import android.webkit.JavascriptInterface;

import org.json.JSONObject;

public final class InteractionBridge {
    public final CreativeStudioWebView owner;


    public InteractionBridge(CreativeStudioWebView webView) {
        owner = webView;
    }


    /**
     * JavaScript interface methods run on a WebView background thread, so the existence flag and
     * the rect (x, y, width, height) go to ElementLayoutTask on the main thread instead of
     * touching the view here.
     */
    @JavascriptInterface
    public final void onElementLayoutChanged(String id, boolean exists, float x, float y, int width, int height) {
        Intrinsics.checkNotNullParameter(id, "id");

        AppState.sdkHelper.runOnMainThread(new ElementRectTask(exists, id, x, y, width, height, owner));
    }

    @JavascriptInterface
    public final void onGiosgInteractionEvent(String eventString) {
        CreativeStudioWebView webView = owner;
        Intrinsics.checkNotNullParameter(eventString, "eventString");

        try {
            // A malformed string throws here and lands in the catch below, which only logs;
            // nothing is dispatched.
            JSONObject data = new JSONObject(eventString);
            String interactionId = data.optString("interactionId");

            Campaign creative = webView.getInAppContent();

            // The comparison value is null when there is no campaign or it has no creativeStudio.
            // Events that fail this check are logged with both values and dropped before their
            // type is read.
            if (!Intrinsics.areEqual(interactionId, creative != null && creative.creativeStudio != null ? creative.creativeStudio.giosgInteractionId : null)) {
                Logger3 logger = Logger3.logger;
                Object[] objArr = new Object[2];
                objArr[0] = interactionId;
                Campaign inAppContent = webView.getInAppContent();
                objArr[1] = inAppContent != null ? inAppContent.creativeStudio : null;
                logger.debug("giosg event but invalid id: %s, %s", objArr);
                return;
            }
            // optString yields an empty string for a missing type, so such events, like unknown
            // types, fall through to the generic debug log after the switch.
            String eventType = data.optString("type");
            if (eventType != null) {
                switch (eventType) {
                    case "interactiondesigner:changeview":
                        CreativeStudioWebView.handleChangeView(webView, data);
                        return;
                    case "interactiondesigner:exit":
                        Logger3.logger.debug("giosg exit: %s", data);
                        AppState.sdkHelper.runOnMainThread(new WebViewTask(webView, 6));
                        return;
                    case "interactiondesigner:formdata":
                        CreativeStudioWebView.handleFormData(webView, data);
                        return;
                    case "interactiondesigner:click":
                        AppState.sdkHelper.runOnMainThread(new InAppCampaignTask(data, 3, webView));
                        return;
                    case "interactiondesigner:ready":
                        Logger3.logger.debug("giosg ready: %s", data);
                        AppState.sdkHelper.runOnMainThread(new WebViewTask(webView, 3));
                        return;
                    case "interactiondesigner:start":
                        CreativeStudioWebView.handleStart(webView, data);
                        return;
                    default:
                        break;
                }
            }
            Logger3.logger.debug("giosg event: %s", eventString);
        } catch (Throwable e10) {
            // Any failure here, including one thrown by a handler called above, is logged with the
            // raw string and not rethrown.
            Logger3.logger.error(e10, "handle giosg event failed: %s", eventString);
        }
    }

    /**
     * The page-reported size is handed to WindowSizeTask together with the owning view and applied
     * on the main thread.
     */
    @JavascriptInterface
    public final void onWindowSize(int width, int height) {
        AppState.sdkHelper.runOnMainThread(new WindowSizeTask(width, height, owner));
    }
}
