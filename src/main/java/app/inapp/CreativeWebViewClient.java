/*
 * One client for the two in-app web views, chosen by the constructor used.
 *
 * Card web view (CardWebView):
 * Hands the campaign's creative to the loaded page: once the HTML finishes, the creative is
 * serialized to JSON, Base64-encoded and passed to the page's setUpCreative function through a
 * javascript: URL. Any script error is reported back to JsBridge.onSetupCreativeFailed.
 *
 * Creative Studio web view (CreativeStudioWebView):
 * Controls navigation and page setup for the creative web view. On every page start it injects a
 * script that defines window-level recommendation functions backed by a native bridge with promise
 * bookkeeping, and recommended items returned through it carry four tracking query parameters in
 * their links. Navigation never proceeds inside the web view. Links to other hosts are logged as
 * recommendation clicks when those parameters are present, stripped of them and opened through an
 * external VIEW intent. Same-host, null or hostless URLs are simply cancelled.
 */
package app.inapp;

import model.Campaign;
import model.FbPushCreative;
import app.sdk.SdkHelper;
import core.AppState;

import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import com.google.android.gms.internal.measurement.F2_2;

import campaign.SettingsProvider;
import core.Logger3;
import kotlin.collections.CollectionsKt;
import util.ScriptRunnable;

import kotlin.text.StringsKt;

public final class CreativeWebViewClient extends WebViewClient {
    public final CardWebView cardWebView;

    public CreativeWebViewClient(CardWebView cardWebView) {
        this.cardWebView = cardWebView;
        this.creativeView = null;
        this.contextWrapper = null;
    }

    /**
     * WebView callback when page HTML is loaded; passes the creative to the page script.
     */
    @Override
    public final void onPageFinished(WebView view, String url) {
        if (this.cardWebView == null) {
            onCreativePageFinished(view, url);
            return;
        }
        CardWebView webView = this.cardWebView;
        // Set for every finished page, even without content, so InAppLayout can tell that a reused
        // view needs no reload.
        webView.pageFinished = true;
        Campaign content = webView.getInAppContent();
        if (content != null) {
            FbPushCreative e = content.fbCreative;
            if (e != null) {
                SdkHelper sdkHelper = AppState.sdkHelper;
                String jsonObject = e.toJsonObject().toString();
                // Base64 output contains no quotes or line breaks, so the JSON can sit safely
                // inside the quoted JavaScript string.
                String base64String = SdkHelper.encodeBase64(jsonObject);
                if (view != null) {
                    // creativeOption is appended as a raw JavaScript expression, not a string. The
                    // catch block passes the error's name and message to the bridge as its name
                    // and code.
                    view.loadUrl(StringsKt.trimIndent(F2_2.m("javascript:\n                        try {\n                            setUpCreative(\"", base64String, "\", ").append(content.creativeOption).append(", \"android\");\n                        } catch (e) {\n                            Android.onSetupCreativeFailed(e.name, e.message);\n                        }\n                    ").toString()));
                }
            }
        }
    }

    /**
     * Its uri field, set when content loads, defines the creative's own host.
     */
    public final CreativeStudioWebView creativeView;
    /**
     * Context from which the external activity is started.
     */
    public final MutableContextWrapper contextWrapper;

    public CreativeWebViewClient(CreativeStudioWebView creativeView, MutableContextWrapper contextWrapper) {
        super();
        this.cardWebView = null;
        this.creativeView = creativeView;
        this.contextWrapper = contextWrapper;
    }

    private void onCreativePageFinished(WebView view, String s) {
        Logger3.logger.log("onPageFinished: %s", new Object[]{s});
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        if (this.creativeView == null) {
            super.onPageStarted(webView, s, bitmap);
            return;
        }
        Logger3.logger.log("onPageStarted: %s", new Object[]{s});
        if (webView != null) {
            // The script runs on the main thread and is guarded by a check on window.qg, so
            // repeating it on every page start defines the functions once per page. A
            // getRecommendationByScenario call creates a promise keyed by a timestamp id and sends
            // that id with the JSON options to native code, which must settle it through resolve
            // or reject. Items are decoded from base64 as UTF-8 JSON, and each item url gains the
            // four parameters that shouldOverrideUrlLoading later reads.
            SdkHelper.runOnMainThread(new ScriptRunnable(webView, 29, "if (!window.qg) {\n    var self = MinevelSdk;\n    \n    var minevelSdk = function() {\n        if (!arguments || arguments.length == 0) {\n            console.log('qg is called but invalid');\n            return;\n        }\n\n        var method = arguments[0];\n        console.log('qg is called:', method, arguments.length);\n        if (method == 'getRecommendationByScenario') {\n            if (arguments.length >= 3) {\n                var options = JSON.stringify(arguments[1]);\n                var callback = arguments[2];\n                var {promiseId, promise} = self.newPromise()\n                promise.then(result => {\n                    var recItems = result[0];\n                    var recId = result[1];\n                    var scenarioId = result[2];\n                    var modelId = result[3];\n\n                    var items = JSON.parse(decodeURIComponent(escape(atob(recItems)))).map(item => {\n                        if (item.url.indexOf('?') !== -1) {\n                            item.url += '&';\n                        } else {\n                            item.url += '?';\n                        }\n                        item.url += 'MinevelSdkRecId=' + encodeURI(recId);\n                        item.url += '&MinevelSdkScenarioId=' + encodeURI(scenarioId);\n                        item.url += '&MinevelSdkModelId=' + encodeURI(modelId);\n                        item.url += '&MinevelSdkProductId=' + encodeURI(item.productId);\n                        return item;\n                    });\n                    callback(null, items);\n                }).catch(error => {\n                    callback(error, null);\n                })\n\n                self.getRecommendationByScenario(promiseId, options);\n            }\n        }\n    }\n    \n    window.qg = minevelSdk;\n    window.minevel = minevelSdk;\n\n    self.promises = {};\n\n    self.newPromise = function() {\n        const promiseId = performance.now().toString();\n        console.log('promise id:', promiseId);\n        const promise = new Promise((resolve, reject) => {\n            self.promises[promiseId] = {resolve: resolve, reject: reject};\n        });\n        return {promiseId: promiseId, promise: promise};\n    }\n    \n    self.takePromise = function(promiseId) {\n        const promise = self.promises[promiseId];\n        delete self.promises[promiseId];\n        return promise;\n    }\n    \n    self.resolve = function(promiseId, result) {\n        console.log('resolve:', promiseId, result)\n        var promise = self.takePromise(promiseId);\n        if (promise) {\n            promise.resolve(result);\n        }\n    }\n\n    self.reject = function(promiseId, error) {\n        console.log('reject:', promiseId, error)\n        var promise = self.takePromise(promiseId);\n        if (promise) {\n            promise.reject(error);\n        }\n    }\n}"));
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String s) {
        if (this.creativeView == null) {
            return super.shouldOverrideUrlLoading(webView, s);
        }
        String host;
        if (s != null) {
            final Uri targetUrl = Uri.parse(s);
            try {
                // A host that cannot be read leaves host null, which skips the redirect and only
                // logs.
                host = Uri.parse(s).getHost();
            } catch (Throwable t) {
                Logger3.logger.logError(t, "parse url failed: %s", new Object[]{s});
                host = null;
            }
            if (host != null) {
                final Uri uri = this.creativeView.uri;
                String s2;
                if (uri != null) {
                    s2 = uri.getHost();
                }
                else {
                    s2 = null;
                }
                // Links leaving the creative's own host open outside the app
                if (!host.equals(s2)) {
                    try {
                        final String queryParameter = targetUrl.getQueryParameter("MinevelSdkProductId");
                        final String queryParameter2 = targetUrl.getQueryParameter("MinevelSdkRecId");
                        final String queryParameter3 = targetUrl.getQueryParameter("MinevelSdkScenarioId");
                        final String queryParameter4 = targetUrl.getQueryParameter("MinevelSdkModelId");
                        // A click counts only when all four parameters are present and non-empty;
                        // scenario and model ids go first to logRecommendationClicked, followed by
                        // the product and recommendation ids.
                        if (queryParameter != null && queryParameter.length() != 0 && queryParameter2 != null && queryParameter2.length() != 0 && queryParameter3 != null && queryParameter3.length() != 0 && queryParameter4 != null && queryParameter4.length() != 0) {
                            Logger3.logger.log("log recommendation click: %s, %s, %s, %s", new Object[]{queryParameter, queryParameter2, queryParameter3, queryParameter4});
                            SettingsProvider.getInstance(this.creativeView.getContext()).logRecommendationClicked(queryParameter3, queryParameter4, queryParameter, queryParameter2);
                        }
                        else {
                            Logger3.logger.log("not recommendation click: %s, %s, %s, %s", new Object[]{queryParameter, queryParameter2, queryParameter3, queryParameter4});
                        }
                    }
                    catch (Throwable t2) {
                        // A failure while logging never blocks the redirect that follows.
                        Logger3.logger.logError(t2, "log recommendation click failed: %s", new Object[] { targetUrl });
                    }
                    Uri newUri;
                    try {
                        // The query is rebuilt without the four parameters, so "?id=5" followed by
                        // the four becomes "?id=5". getQueryParameter returns only the first
                        // value, so a repeated name keeps one value.
                        final List recommendationKeys = CollectionsKt.listOf(new String[] { "MinevelSdkProductId", "MinevelSdkRecId", "MinevelSdkScenarioId", "MinevelSdkModelId" });
                        final Set queryParameterNames = targetUrl.getQueryParameterNames();
                        final Uri.Builder clearQuery = targetUrl.buildUpon().clearQuery();
                        final Iterator iterator = queryParameterNames.iterator();
                        while (iterator.hasNext()) {
                            final String name = (String)iterator.next();
                            if (!recommendationKeys.contains(name)) {
                                clearQuery.appendQueryParameter(name, targetUrl.getQueryParameter(name));
                            }
                        }
                        newUri = clearQuery.build();
                        Logger3.logger.log("remove recommendation parameters: %s -> %s", new Object[]{targetUrl, newUri});
                    }
                    catch (Throwable t3) {
                        Logger3.logger.logError(t3, "remove recommendation parameters failed: %s", new Object[] { targetUrl });
                        // On failure the original URL, parameters included, is opened unchanged.
                        newUri = targetUrl;
                    }
                    Logger3.logger.log("shouldOverrideUrlLoading (redirect): %s (%s)", new Object[] { newUri, targetUrl });
                    // If startActivity throws, for example because no app handles the URL, the
                    // error is logged and the navigation is still cancelled.
                    try {
                        final Context context = this.contextWrapper;
                        final Intent intent = new Intent("android.intent.action.VIEW");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(newUri);
                        context.startActivity(intent);
                    }
                    catch (Throwable t4) {
                        Logger3.logger.logError(t4, "redirect failed", new Object[0]);
                    }
                    return true;
                }
            }
            Logger3.logger.log("shouldOverrideUrlLoading (ignore): %s", new Object[] { s });
        }
        else {
            Logger3.logger.log("shouldOverrideUrlLoading (ignore)", new Object[0]);
        }
        return true;
    }
}
