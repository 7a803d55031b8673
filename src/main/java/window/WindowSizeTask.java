/*
 * Stores the page's window size reported through InteractionBridge into the Creative Studio web
 * view (used by its touch filtering) and asks for a new layout.
 */
package window;

import app.inapp.CreativeStudioWebView;

public final class WindowSizeTask implements Runnable {
    public final int width;
    public final int height;
    public final CreativeStudioWebView webView;

    public WindowSizeTask(int width, int height, CreativeStudioWebView webView) {
        this.width = width;
        this.height = height;
        this.webView = webView;
    }

    @Override
    public void run() {
        webView.viewWidth = width;
        webView.viewHeight = height;
        webView.requestLayout();
    }
}
