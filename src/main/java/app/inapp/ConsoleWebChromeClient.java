/*
 * Sends each JavaScript console message from the in-app page, with its line number and source, to
 * the debug log.
 */
package app.inapp;

import core.Logger3;

import android.webkit.WebChromeClient;

/**
 * Logs console messages from the WebView.
 */
public final class ConsoleWebChromeClient extends WebChromeClient {

    @Override // android.webkit.WebChromeClient
    public final void onConsoleMessage(String message, int lineNumber, String sourceId) {
        Logger3.L.debug("[Console] %s: %d, %s", message, lineNumber, sourceId);
    }
}
