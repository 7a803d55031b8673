package campaign;

import android.webkit.ValueCallback;

import core.Logger3;

/**
 * Logs a script's result, skipping null and the text "null" that WebView returns for a null or
 * undefined result.
 */
public final class JsResultCallback implements ValueCallback {
    public final void onReceiveValue(Object obj) {
        String str = (String) obj;
        if (str != null && !"null".equals(str)) {
            Logger3.instance.log("Javascript evaluation result: %s", str);
        }
    }
}
