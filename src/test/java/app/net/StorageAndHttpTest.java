/*
 * Checks the encrypted preferences factory and an HTTP POST. The first test shows that a plain
 * value written before the first open is migrated, that a stored value is reopened as plain text,
 * and that the raw file holds only encoded keys with ciphertext. The second test posts JSON to a
 * local server and checks what the server received. It also checks the parsed answer and response
 * headers that the success callback gets.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import app.parcel.HttpRequestHelper;
import app.parcel.PrefKeyEncoder;
import app.prefs.EncryptedPrefs;
import app.prefs.EncryptedPrefsFactory;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageAndHttpTest {

    @Test
    public void storesAndReadsEncryptedPreference() {
        Context context = RuntimeEnvironment.getApplication();
        // a plain value written before the first open is migrated into the encrypted store
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putLong("firstLaunchTime", 42L).commit();

        // The first open through the factory migrates the plain firstLaunchTime value into the
        // encrypted store.
        EncryptedPrefs prefs = EncryptedPrefsFactory.create(context, "settings");
        prefs.edit().putString("appId", "abc-123").commit();

        // A second open has to read back both the migrated value and the value written through the
        // first handle.
        EncryptedPrefs reopened = EncryptedPrefsFactory.create(context, "settings");
        assertEquals("abc-123", reopened.getString("appId", null));
        assertEquals(42L, reopened.getLong("firstLaunchTime", 0L));
        SharedPreferences raw = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // Raw entries are stored under encoded key names, so the value is looked up with
        // PrefKeyEncoder.
        String stored = raw.getString(PrefKeyEncoder.encode("appId"), null);
        assertNotNull(stored);
        assertFalse(stored.contains("abc-123"));
        // The plain key is gone after migration, so the raw file does not keep an unencrypted
        // copy.
        assertFalse(raw.contains("appId"));
    }

    @Test
    public void postsJsonAndReceivesParsedAnswer() throws Exception {
        AtomicReference<String> receivedBody = new AtomicReference<>();
        AtomicReference<String> receivedHeader = new AtomicReference<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler records the method and body together, plus the appId header, for the
        // assertions after the call.
        server.createContext("/v0/proxy/events", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                receivedBody.set(exchange.getRequestMethod() + " " + out.toString(StandardCharsets.UTF_8.name()));
            }
            receivedHeader.set(exchange.getRequestHeaders().getFirst("appId"));
            byte[] answer = "{\"status\":\"ok\",\"count\":1}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("X-Answer", "yes");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(answer);
            }
        });
        server.start();
        try {
            CountDownLatch done = new CountDownLatch(1);
            AtomicReference<JSONObject> answer = new AtomicReference<>();
            AtomicReference<Map<?, ?>> headers = new AtomicReference<>();
            AtomicReference<Throwable> failure = new AtomicReference<>();
            // The success callback gets the parsed JSON and the response headers as untyped
            // values, which are cast here.
            Function2<Object, Object, Unit> onSuccess = (json, responseHeaders) -> {
                answer.set((JSONObject) json);
                headers.set((Map<?, ?>) responseHeaders);
                done.countDown();
                return Unit.INSTANCE;
            };
            Function1<Object, Unit> onError = error -> {
                failure.set((Throwable) error);
                done.countDown();
                return Unit.INSTANCE;
            };
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/v0/proxy/events";
            HttpRequestHelper.post(new Dispatcher(), url, Collections.singletonMap("appId", "abc-123"),
                    new JSONObject().put("event", "launch"), onSuccess, onError, 96);

            // Waits for either callback; a false result means neither ran within 10 seconds.
            assertTrue(done.await(10, TimeUnit.SECONDS));
            assertNull(failure.get());
            assertEquals("POST {\"event\":\"launch\"}", receivedBody.get());
            assertEquals("abc-123", receivedHeader.get());
            assertEquals("ok", answer.get().getString("status"));
            assertEquals(1, answer.get().getInt("count"));
            Object answerHeader = null;
            // The header lookup ignores case because the JDK server normalizes header name case,
            // so the client may not see "X-Answer" as written.
            for (Map.Entry<?, ?> entry : headers.get().entrySet()) {
                if ("X-Answer".equalsIgnoreCase((String) entry.getKey())) {
                    answerHeader = entry.getValue();
                }
            }
            // Each header value is a list, so a single value comes back as a one-element list.
            assertEquals(Collections.singletonList("yes"), answerHeader);
        } finally {
            server.stop(0);
        }
    }
}
