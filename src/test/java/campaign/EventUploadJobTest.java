package campaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.remoteconfig2.RemoteConfigJobTest;
import app.remoteconfig2.SdkManager;
import app.status.ConfigState;
import com.minevel.sdk.testing.ManifestProvidersTestRunner;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Events the host tracks are kept in SQLite and uploaded in one batch to the dback endpoint. */
@RunWith(ManifestProvidersTestRunner.class)
public class EventUploadJobTest {
    private HttpServer server;
    private final List<String> uploads = new CopyOnWriteArrayList<>();
    private final List<String> headers = new CopyOnWriteArrayList<>();
    private String base;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/config/", exchange -> {
            byte[] body = ("{\"endpoints\":{\"dback\":\"" + base + "/dback\"},"
                    + "\"dataCollector\":{\"batchInterval\":1}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        server.createContext("/dback", exchange -> {
            uploads.add(exchange.getRequestMethod() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            headers.add(exchange.getRequestHeaders().getFirst("Content-Type") + " "
                    + exchange.getRequestHeaders().getFirst("Package-Name") + " "
                    + exchange.getRequestHeaders().getFirst("appSecret"));
            byte[] body = "{\"success\":true}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    public static boolean await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    @Test
    public void trackedEventsAreStoredAndUploadedInOneBatch() throws Exception {
        SdkManager manager = RemoteConfigJobTest.createdManager();
        assertTrue(manager.application == RuntimeEnvironment.getApplication());
        HashMap<String, Object> map = new HashMap<>();
        map.put("com.minevel.app_id", "app-1");
        map.put("com.minevel.internal.remoteconfig.endpoint", base + "/config");
        manager.configure(map);
        assertTrue(await(() -> manager.getConfigStateLiveData().d() == ConfigState.Ready));

        SettingsProvider provider = SettingsProvider.getInstance(manager.application);
        provider.trackEvent("viewed");
        provider.trackEventWithData("purchase", new JSONObject().put("price", 10));
        // kept in SQLite until the batch goes out
        List<String> stored = provider.userProfile.store.getAll();
        assertEquals(2, stored.size());
        assertTrue(uploads.isEmpty());

        // the batch interval from the remote config sends both in one request
        assertTrue(await(() -> !uploads.isEmpty()));
        assertEquals(1, uploads.size());
        assertTrue(uploads.get(0).startsWith("POST "));
        JSONObject batch = new JSONObject(uploads.get(0).substring(5));
        assertEquals("android", batch.getString("device"));
        assertNotNull(batch.optString("userId", null));
        JSONArray events = batch.getJSONArray("events");
        assertEquals(2, events.length());
        assertEquals("viewed", events.getJSONObject(0).getString("eventName"));
        assertEquals("purchase", events.getJSONObject(1).getString("eventName"));
        assertEquals(10, events.getJSONObject(1).getJSONObject("parameters").getInt("price"));
        assertTrue(events.getJSONObject(1).has("qgts"));
        assertTrue(headers.get(0).startsWith("application/json " + manager.application.getPackageName() + " "));
        assertFalse(headers.get(0).endsWith(" null"));

        // a successful answer removes the sent events from the store
        assertTrue(await(() -> provider.userProfile.store.getAll().isEmpty()));
    }
}
