/*
 * JavaScript bridge between a WebView page and WebViewTracker. The page calls the
 * @JavascriptInterface methods conversion, emit and page with JSON strings. Each one parses its
 * input, logs and drops bad or empty data, and passes the payload to handler along with webView.
 * In the other direction, dispatchEvent escapes a JSON object into a __zc.socket.dispatch script
 * and posts it to the WebView. handler and webView must be set before the page calls in.
 */
package app.cymenia;

import app.sdk.SdkHelper;

import app.tasks.TaskRunnable;

import app.background.tasks.InAppCampaignTask;

import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import core.Logger3;

import shared.EventArgs;

import jsbridge.CallbackTarget;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class WebBridge extends CallbackTarget {
    public WebViewTracker handler;
    
    public WebView webView;

    public WebBridge() {
    }

    /**
     * A null jsonObject is concatenated as the bare word null, which gives
     * __zc.socket.dispatch('key', 'null').
     */
    public final void dispatchEvent(final String key, final JSONObject jsonObject) {
        final String jsonStr;
        if (jsonObject != null) {
            final String json = jsonObject.toString();
            Intrinsics.checkNotNullExpressionValue(json, "res.toString()");
            final StringBuilder sb = new StringBuilder();
            final char[] charArray = json.toCharArray();
            Intrinsics.checkNotNullExpressionValue(charArray, "this as java.lang.String).toCharArray()");
            // Escapes backslash, newline, single and double quotes so the JSON fits inside a
            // single-quoted JavaScript literal; for example {"a":"x'y"} becomes {\"a\":\"x\'y\"}.
            for (int length = charArray.length, i = 0; i < length; ++i) {
                final char ch = charArray[i];
                if (ch == '\\') {
                    sb.append("\\\\");
                }
                else if (ch == '\n') {
                    sb.append("\\n");
                }
                else if (ch == '\'') {
                    sb.append("\\'");
                }
                else if (ch == '\"') {
                    sb.append("\\\"");
                }
                else {
                    sb.append(ch);
                }
            }
            jsonStr = sb.toString();
            Intrinsics.checkNotNullExpressionValue(jsonStr, "sb.toString()");
        }
        else {
            jsonStr = null;
        }
        final View webView = this.webView;
        // Without an attached WebView the event is discarded; View.post runs the script on the
        // view's UI thread.
        if (webView != null) {
            webView.post(new InAppCampaignTask(29, this, "__zc.socket.dispatch('" + key + "', '" + jsonStr + "')"));
        }
    }

    @JavascriptInterface
    public final void conversion(final String json) {
        if (json == null) {
            Logger3.logger.warn("Conversion data is null");
            return;
        }
        try {
            final JSONObject jsonObject = new JSONObject(json);
            final String optString = jsonObject.optString("data");
            // Only a non-empty data string is passed on; input that fails to parse is logged and
            // ignored.
            if (optString != null && optString.length() != 0) {
                final WebViewTracker handler = this.handler;
                final WebView webView = this.webView;
                final String optString2 = jsonObject.optString("data");
                Intrinsics.checkNotNullExpressionValue(optString2, "arg.optString(KEY_DATA)");
                handler.handleConversion(webView, optString2);
            }
        }
        catch (Exception ex) {
            Logger3.logger.error(ex, "handle conversion failed");
        }
    }

    @JavascriptInterface
    public final void emit(final String json) {
        if (json == null) {
            Logger3.logger.warn("Emit data is null");
            return;
        }
        EventArgs model;
        try {
            final JSONObject jsonObject = new JSONObject(json);
            final String idValue = jsonObject.optString("id", null);
            // getString throws when event is missing, which lands in the catch below, leaves model
            // null and drops the call.
            final String eventName = jsonObject.getString("event");
            Intrinsics.checkNotNullExpressionValue(eventName, "jsonObject.getString(KEY_EVENT)");
            final String dataStr = jsonObject.optString("data");
            Object parsed = dataStr;
            // data becomes a JSONObject if it parses as one, else a JSONArray, else it stays the
            // raw string; an empty string becomes null. For example "[1,2]" fails as an object and
            // is passed on as a JSONArray.
            if (parsed != null && dataStr.length() != 0) {
                try {
                    parsed = new JSONObject(dataStr);
                }
                catch (JSONException ex) {
                    try {
                        parsed = new JSONArray(dataStr);
                    }
                    catch (JSONException ex1) {
                        // not JSON, the raw string is passed on
                    }
                }
            }
            else {
                parsed = null;
            }
            model = new EventArgs(idValue, eventName, parsed, 11);
        }
        catch (Exception ex) {
            Logger3.logger.warn("CymeNia", new Object[] { ex.getMessage() });
            model = null;
        }
        if (model == null) {
            return;
        }
        final WebViewTracker handler = this.handler;
        final String event = (String) model.second;
        final String id = (String) model.first;
        final Object data = model.third;
        // Only a request with an id gets a ResponseCallback built from the model, so events
        // without an id receive no reply.
        if (id != null) {
            handler.handleEvent(webView, event, data, new ResponseCallback(this, 2, model));
        }
        else {
            handler.handleEvent(webView, event, data, null);
        }
    }

    @JavascriptInterface
    public final void page(final String json) {
        if (json == null) {
            Logger3.logger.warn("Page data is null");
            return;
        }
        try {
            final JSONObject jsonObject = new JSONObject(json);
            final String optString = jsonObject.optString("id");
            // Both id and data must be non-empty; a missing id is logged below, and missing data
            // is logged and returned here.
            if (optString != null && optString.length() != 0) {
                final String optString2 = jsonObject.optString("data");
                if (optString2 == null || optString2.length() == 0) {
                    Logger3.logger.warn("Page init data is null");
                    return;
                }
                final WebViewTracker handler = this.handler;
                final WebView webView = this.webView;
                final String optString3 = jsonObject.optString("data");
                Intrinsics.checkNotNullExpressionValue(optString3, "arg.optString(KEY_DATA)");
                ResponseCallback onResponse = new ResponseCallback(this, 1, jsonObject);
                // Throws NullPointerException when handler is unset, which the catch below logs as
                // a page failure.
                handler.getClass();
                // The work is handed to SdkHelper.runOnMainThread instead of running inside this
                // call; the ResponseCallback wraps the whole request object, id included.
                SdkHelper.runOnMainThread(new TaskRunnable(handler, webView, optString3, onResponse, 10));
                return;
            }
            Logger3.logger.warn("Page data id is null or empty");
        }
        catch (Exception ex) {
            Logger3.logger.error(ex, "handle page failed");
        }
    }
}
