/*
 * Description of one HTTP request consumed by RequestTask: url, method, optional JSON body,
 * request headers, timeouts in milliseconds, and the SSL socket factory set by the certificate
 * retry.
 */
package requests;

import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

import org.json.JSONObject;

public final class HttpRequest {
    public final String url;
    public final String method;
    public final JSONObject body;
    public final Map<String, String> headers = new HashMap<>();
    public int readTimeout = 30000;
    public int connectTimeout = 30000;
    public SSLSocketFactory sslSocketFactory;

    public HttpRequest(String url, String method, JSONObject body) {
        this.url = url;
        this.method = method;
        this.body = body;
    }
}
