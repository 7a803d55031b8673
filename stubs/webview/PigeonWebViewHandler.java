// Stand-in for webview_flutter_android's WebViewClient pigeon API (renamed): its registrar and
// whether it is ready.
package webview;

public class PigeonWebViewHandler {
    public core.PigeonContext context;
    public boolean ready;
}
