/*
 * Prepares a WebView for CymeNia tracking before its bridge is bound: JavaScript, DOM storage and
 * database storage on.
 */
package webviews;

import android.webkit.WebSettings;
import android.webkit.WebView;

public final class WebViewRunnable implements Runnable {
    public final WebView webView;
    public final int kind;

    public WebViewRunnable(WebView webView, int kind) {
        this.webView = webView;
        this.kind = kind;
    }

    @Override
    public final void run() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
    }
}
