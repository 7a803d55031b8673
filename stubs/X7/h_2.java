// Stand-in for url_launcher_android's popup-window WebViewClient (renamed), built for
// the WebViewActivity host.
package X7;

import android.webkit.WebViewClient;

public class h_2 extends WebViewClient {
    public final Object host;

    public h_2(Object host) {
        this.host = host;
    }
}
