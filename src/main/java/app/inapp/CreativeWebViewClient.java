/*
 * Hands the campaign's creative to the loaded page: once the HTML finishes, the creative is
 * serialized to JSON, Base64-encoded and passed to the page's setUpCreative function through a
 * javascript: URL. Any script error is reported back to JsBridge.onSetupCreativeFailed.
 */
package app.inapp;

import model.Campaign2;
import model.FbPushCreative;
import app.sdk.SdkHelper;
import core.AppState;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.internal.measurement.F2_2;

public final class CreativeWebViewClient extends WebViewClient {
    public final InAppWebView2 inAppWebView2;

    public CreativeWebViewClient(InAppWebView2 inAppWebView2) {
        this.inAppWebView2 = inAppWebView2;
    }

    /**
     * WebView callback when page HTML is loaded; passes the creative to the page script.
     */
    @Override
    public final void onPageFinished(WebView view, String url) {
        InAppWebView2 webView = this.inAppWebView2;
        // Set for every finished page, even without content, so InAppLayout can tell that a reused
        // view needs no reload.
        webView.pageFinished = true;
        Campaign2 content = webView.getInAppContent();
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
                    view.loadUrl(T9.f_2.b(F2_2.m("javascript:\n                        try {\n                            setUpCreative(\"", base64String, "\", ").append(content.creativeOption).append(", \"android\");\n                        } catch (e) {\n                            Android.onSetupCreativeFailed(e.name, e.message);\n                        }\n                    ").toString()));
                }
            }
        }
    }
}
