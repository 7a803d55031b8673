/*
 * Runs one script in the bridge's WebView; WebBridge.evaluateScript posts it to the main thread,
 * where evaluateJavascript has to be called.
 */
package campaign;

import android.webkit.WebView;

import core.Logger3;

public final class JsEvaluateTask implements Runnable {
    public final WebBridge bridge;
    public final String script;

    public JsEvaluateTask(WebBridge bridge, String script) {
        this.bridge = bridge;
        this.script = script;
    }

    public final void run() {
        WebView webView;
        WebView webView2 = this.bridge.webViewRef.get();
        // The WebView is only weakly held, so once it is collected the script is dropped with a
        // log line.
        if (webView2 == null) {
            Logger3.instance.log("WebView does not existed", new Object[0]);
            webView = null;
        } else {
            webView = webView2;
        }
        if (webView != null) {
            webView.evaluateJavascript(this.script, new JsResultCallback());
        }
    }
}
