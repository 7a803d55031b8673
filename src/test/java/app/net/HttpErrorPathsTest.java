/*
 * Runs a local HTTP server to check each way a GET through HttpRequestHelper can end. A 404 gives
 * an HttpError carrying the status, a non-JSON body gives a JSONException, and an empty body
 * succeeds with null. A closed port gives a plain IOException. The helper wraps the two callbacks
 * in one future so each case reduces to a single returned value.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.parcel.HttpRequestHelper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpErrorPathsTest {

    /** Completes with the error, or with "ok:" and the parsed answer on success. */
    private static Object get(String url) throws Exception {
        // Only one of the two callbacks is expected to run, and whichever does completes the
        // future.
        CompletableFuture<Object> result = new CompletableFuture<>();
        HttpRequestHelper.get(new Dispatcher(), url,
                (json, headers) -> {
                    result.complete("ok:" + json);
                    return Unit.INSTANCE;
                },
                error -> {
                    result.complete(error);
                    return Unit.INSTANCE;
                }, 0);
        // The 10 second limit keeps a callback that never runs from hanging the test.
        return result.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void failedAnswersReachTheErrorCallback() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the base URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            int status = path.equals("/missing") ? 404 : 200;
            // The "/text" path sends a non-JSON body, "/missing" sends a JSON body with status
            // 404, and any other path sends an empty body.
            byte[] body = (path.equals("/text") ? "not json" : path.equals("/missing") ? "{\"error\":1}" : "")
                    .getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells the server there is no response body, which is how the empty
            // case is sent.
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            Object missing = get(base + "/missing");
            // The failure message prints the actual value, so a wrong type shows what came back.
            assertTrue(String.valueOf(missing), missing instanceof HttpError);
            assertEquals(404, ((HttpError) missing).status);

            Object text = get(base + "/text");
            assertTrue(String.valueOf(text), text instanceof JSONException);

            // An empty 200 body reaches the success callback with a null answer, so the future
            // holds "ok:null".
            assertEquals("ok:null", get(base + "/empty"));
        } finally {
            server.stop(0);
        }

        // nothing listens any more: the connection failure comes back as an IOException
        Object refused = get(base + "/missing");
        assertNotNull(refused);
        // assertSame on the class requires IOException itself, not a subclass.
        assertSame(IOException.class, refused.getClass());
    }
}
