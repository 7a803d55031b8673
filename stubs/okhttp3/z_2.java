/*
 * Stand-in for an OkHttp piece (Response: status code, headers, close).
 * Only the members the calling code uses.
 */
package okhttp3;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;
import java.util.Map;

public class z_2 implements Closeable {
    /** Status code. */
    public final int c;
    /** Headers. */
    public final Headers f;
    private final Closeable body;

    public z_2(int code, Headers headers, Closeable body) {
        this.c = code;
        this.f = headers;
        this.body = body;
    }

    @Override
    public void close() {
        if (body == null) {
            return;
        }
        try {
            body.close();
        } catch (IOException ignored) {
        }
    }

    /** Response headers by name. */
    public static final class Headers {
        private final Map<String, List<String>> values;

        public Headers(Map<String, List<String>> values) {
            this.values = values;
        }

        /** The headers as a map from name to values. */
        public Map<String, List<String>> g() {
            return values;
        }
    }
}
