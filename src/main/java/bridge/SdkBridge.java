/*
 * JavaScript object "MinevelSdk" of the Creative Studio page. getRecommendationByScenario fetches
 * recommendations for the options the page script sends and settles the page's promise: resolve
 * gets [Base64 of the items' UTF-8 JSON, recId, scenarioId, modelId], reject an error text (the
 * shape the script injected by CreativeWebViewClient reads).
 */
package bridge;

import android.util.Base64;
import android.webkit.JavascriptInterface;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.inapp.CreativeStudioWebView;
import app.sdk.SdkHelper;
import callback.ResultCallback;
import campaign.SettingsProvider;
import channel.ChannelError;
import core.Logger3;
import util.ScriptRunnable;

public final class SdkBridge {
    public final CreativeStudioWebView webView;

    public SdkBridge(CreativeStudioWebView webView) {
        this.webView = webView;
    }

    /**
     * The page gets its answer later, through a script run on the WebView, never as a return
     * value. A promise is settled by resolve or by reject.
     */
    @JavascriptInterface
    public void getRecommendationByScenario(final String promiseId, String optionsJson) {
        try {
            JSONObject options = new JSONObject(optionsJson);
            // getString throws when scenarioId is missing. The catch below then rejects the
            // promise with the JSONException message.
            String scenarioId = options.getString("scenarioId");
            // When productId is absent, null is passed on.
            String productId = options.optString("productId", null);
            JSONObject params = new JSONObject();
            JSONObject filter = options.optJSONObject("filter");
            if (filter != null) {
                params.put("filter", filter);
            }
            // A missing num, or any value of zero or less, leaves num_items out. For example, num
            // 5 sends num_items 5.
            int num = options.optInt("num", 0);
            if (num > 0) {
                params.put("num_items", num);
            }
            // An empty or absent user_id is not sent.
            String userId = options.optString("user_id", "");
            if (!userId.isEmpty()) {
                params.put("user_id", userId);
            }
            SettingsProvider.getInstance(webView.getContext()).getRecommendation(scenarioId, productId, params, new ResultCallback() {
                @Override
                public void onSuccess(Object result) {
                    JSONObject json = (JSONObject) result;
                    // A null result is treated the same as an error callback.
                    if (json == null) {
                        reject(promiseId, "Error getting recommendations");
                        return;
                    }
                    JSONArray items = json.optJSONArray("items");
                    // Missing items are encoded as an empty array. NO_WRAP keeps the Base64 text
                    // on one line, so it fits inside the script literal.
                    String encoded = Base64.encodeToString((items != null ? items : new JSONArray()).toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
                    // optString yields an empty string for any id the response lacks.
                    JSONArray reply = new JSONArray()
                            .put(encoded)
                            .put(json.optString("recId"))
                            .put(json.optString("scenarioId"))
                            .put(json.optString("modelId"));
                    // quote turns promiseId into an escaped JS string literal. The reply array's
                    // JSON text is itself a valid JS array literal.
                    evaluate("MinevelSdk.resolve(" + JSONObject.quote(promiseId) + ", " + reply + ");");
                }

                @Override
                public void onError(ChannelError error, String message, Throwable cause) {
                    reject(promiseId, "Error getting recommendations");
                }
            });
        } catch (JSONException e) {
            reject(promiseId, e.getMessage());
        }
    }

    private void reject(String promiseId, String message) {
        // String.valueOf makes a null exception message arrive as the text "null" rather than
        // breaking the script.
        evaluate("MinevelSdk.reject(" + JSONObject.quote(promiseId) + ", " + JSONObject.quote(String.valueOf(message)) + ");");
    }

    private void evaluate(String script) {
        Logger3.logger.log("recommendation reply: %s", script);
        // The script is posted to the main thread because WebView calls belong there. The
        // JavaScript interface and the recommendation callback may run on other threads.
        SdkHelper.runOnMainThread(new ScriptRunnable(webView, 29, script));
    }
}
