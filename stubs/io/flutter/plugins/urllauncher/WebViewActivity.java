// Stand-in for url_launcher_android's WebViewActivity: the activity showing a web view (c).
package io.flutter.plugins.urllauncher;

import android.app.Activity;
import android.webkit.WebView;

public class WebViewActivity extends Activity {
    public WebView c;
}
