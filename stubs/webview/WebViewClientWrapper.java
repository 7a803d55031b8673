// Stand-in for webview_flutter_android's WebViewClient proxy (renamed): its pigeon API.
package webview;

public class WebViewClientWrapper {
    public PigeonWebViewHandler handler;
}
