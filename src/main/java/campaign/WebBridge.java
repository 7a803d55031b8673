/*
 * Exposes native SDK calls to JavaScript running in a WebView. Page script calls the
 * @JavascriptInterface methods with JSON strings, and those methods forward the work to
 * SettingsProvider. Results that arrive later go back by running aiqMobileSdk resolve or reject
 * scripts through evaluateScript, with the first argument echoed back as the id. Context and
 * WebView are weakly held, so the bridge never keeps either alive.
 */
package campaign;

import app.parcel.JsonArrays;

import ads.bridge.AdsCallback;

import core.Logger3;

import app.sdk.SdkHelper;

import jsbridge.CallbackTarget;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class WebBridge extends CallbackTarget {
    public static final int BRIDGE_VERSION = 0;
    public final WeakReference<Context> contextRef;
    public final WeakReference<WebView> webViewRef;

    public WebBridge(WebView webView) {
        // The application context is stored instead of the WebView's own, so contextRef never
        // references an Activity.
        this.contextRef = new WeakReference<>(webView.getContext().getApplicationContext());
        this.webViewRef = new WeakReference<>(webView);
    }

    // Escapes text placed inside a JavaScript template literal so it cannot end the literal or inject code.
    private static String escapeTemplateLiteral(String value) {
        // Backslashes are doubled first so that the later escapes are not doubled again; for
        // example, a`b${c} becomes a\`b\${c}. A null value becomes the text null.
        return String.valueOf(value).replace("\\", "\\\\").replace("`", "\\`").replace("$", "\\$");
    }

    public final void evaluateScript(String str) {
        // JavascriptInterface methods run off the main thread, so scripts are always posted to it
        // rather than evaluated here.
        SdkHelper.runOnMainThread(new JsEvaluateTask(this, str));
    }

    public final Context getAppContext() {
        Context context = this.contextRef.get();
        if (context == null) {
            Logger3.instance.log("Context does not existed", new Object[0]);
            // Returns null after logging; callers check for null and skip their work.
            return context;
        }
        return context;
    }

    @JavascriptInterface
    public String getAppId() {
        Context context = this.contextRef.get();
        if (context == null) {
            Logger3.instance.log("get app Id but no context", new Object[0]);
            // An empty string is returned both when the context is collected and when no appId
            // preference exists.
            return "";
        }
        String stringPreferenceOrDefault = SdkUtils.getStringPreferenceOrDefault(context, "appId", "");
        Intrinsics.checkNotNullExpressionValue(stringPreferenceOrDefault, "getPreference(context, APP_ID, \"\")");
        Logger3.instance.log("get app Id: %s", stringPreferenceOrDefault);
        return stringPreferenceOrDefault;
    }

    @JavascriptInterface
    public void logEvent(String str) {
        // Input looks like {"eventName":"buy","parameters":{},"vts":12.5}. A missing eventName
        // throws and is only logged, while a missing parameters object passes null.
        Context appContext = getAppContext();
        if (appContext != null) {
            try {
                JSONObject jSONObject = new JSONObject(str);
                String string = jSONObject.getString("eventName");
                JSONObject optJSONObject = jSONObject.optJSONObject("parameters");
                // record runs while holding the CallbackTarget class lock.
                synchronized (CallbackTarget.class) {
                    CallbackTarget.instance.record(optJSONObject);
                }
                if (!jSONObject.has("vts")) {
                    SettingsProvider.getInstance(appContext).sendEvent(string, optJSONObject, null, null, true);
                } else {
                    SettingsProvider.getInstance(appContext).sendEvent(string, optJSONObject, Double.valueOf(jSONObject.getDouble("vts")), null, true);
                }
            } catch (JSONException e) {
                Logger3.instance.warn(e, "Log event exception", new Object[0]);
            }
        }
    }

    @JavascriptInterface
    public void nativeEcho(String str, String str2) {
        try {
            // This only validates that the second argument is JSON. The resolve call echoes the
            // original text, and a parse failure rejects with the parser's message.
            new JSONObject(str2);
            evaluateScript("aiqMobileSdk.resolveEcho(`" + escapeTemplateLiteral(str) + "`, `" + escapeTemplateLiteral(str2) + "`);");
        } catch (JSONException e) {
            evaluateScript("aiqMobileSdk.rejectEcho(`" + escapeTemplateLiteral(str) + "`, `" + escapeTemplateLiteral(e.getMessage()) + "`);");
        }
    }

    @JavascriptInterface
    public void nativeFlush(String str) {
        Context appContext = getAppContext();
        if (appContext == null) {
            // With no context, the flush is rejected rather than dropped.
            evaluateScript("aiqMobileSdk.rejectFlush(`" + escapeTemplateLiteral(str) + "`, `Context does not exist`);");
            return;
        }
        SettingsProvider.getInstance(appContext).flushEvents();
        evaluateScript("aiqMobileSdk.resolveFlush(`" + escapeTemplateLiteral(str) + "`);");
        Logger3.instance.log("Flush events", new Object[0]);
    }

    @JavascriptInterface
    public void nativeGetRecommendationByScenario(String str, String str2) {
        Context appContext = getAppContext();
        if (appContext != null) {
            try {
                JSONObject jSONObject = new JSONObject(str2);
                // A missing scenarioId or input that fails to parse rejects with the parse
                // message; when the context is gone, nothing is called back.
                String string = jSONObject.getString("scenarioId");
                String string2 = JsonArrays.getString("productId", jSONObject);
                JSONObject optJSONObject = jSONObject.optJSONObject("filter");
                int optInt = jSONObject.optInt("num", 0);
                String string3 = JsonArrays.getString("user_id", jSONObject);
                JSONObject jSONObject2 = new JSONObject();
                if (optJSONObject != null) {
                    jSONObject2.put("filter", optJSONObject);
                }
                // The options object only carries values that are set. A num of 0 or less, which
                // is also the value when num is absent, leaves out num_items, and an empty user_id
                // is left out. The reply comes later through BridgeCallback with this bridge and
                // the id.
                if (optInt > 0) {
                    jSONObject2.put("num_items", optInt);
                }
                if (SdkUtils.isNonEmpty(string3)) {
                    jSONObject2.put("user_id", string3);
                }
                SettingsProvider.getInstance(appContext).getRecommendation(string, string2, jSONObject2, new AdsCallback(this, str, 3));
            } catch (JSONException e) {
                evaluateScript("aiqMobileSdk.rejectGetRecommendationByScenario(`" + escapeTemplateLiteral(str) + "`, `" + escapeTemplateLiteral(e.getMessage()) + "`);");
            }
        }
    }

    @JavascriptInterface
    public void setCustomKey(String str) {
        Context appContext = getAppContext();
        if (appContext != null) {
            try {
                JSONObject jSONObject = new JSONObject(str);
                String string = jSONObject.getString("key");
                // The value may be any JSON type, including nested objects; a missing key or value
                // throws and is only logged.
                Object obj = jSONObject.get("value");
                SettingsProvider.getInstance(appContext).setProfileValue(string, obj);
            } catch (JSONException e) {
                Logger3.instance.warn(e, "Set custom key exception", new Object[0]);
            }
        }
    }
}
