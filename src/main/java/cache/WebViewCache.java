/*
 * WebViews handed to tracking before the CymeNia module is ready; they are bound once it starts.
 */
package cache;

import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class WebViewCache {
    public final ArrayList<WeakReference<WebView>> webViews = new ArrayList<>();

    public final synchronized void add(WebView webView) {
        webViews.add(new WeakReference<>(webView));
    }

    /** Hands out the WebViews still alive and empties the cache. */
    public final synchronized ArrayList<WebView> drain() {
        ArrayList<WebView> alive = new ArrayList<>();
        for (WeakReference<WebView> ref : webViews) {
            WebView webView = ref.get();
            if (webView != null) {
                alive.add(webView);
            }
        }
        webViews.clear();
        return alive;
    }
}
