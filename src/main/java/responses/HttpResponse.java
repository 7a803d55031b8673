/*
 * Result of one HTTP request built by RequestTask: the body text (or the name of the failure),
 * the status (-1 when none was read) and the response headers (null on failure).
 */
package responses;

import java.util.List;
import java.util.Map;

public final class HttpResponse {
    public final String responseText;
    public final int statusCode;
    public final Map<String, List<String>> headers;

    public HttpResponse(String responseText, int statusCode, Map<String, List<String>> headers) {
        this.responseText = responseText;
        this.statusCode = statusCode;
        this.headers = headers;
    }
}
