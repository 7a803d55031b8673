/*
 * Tests that events and profile values recorded by the host and by pages are stored and then
 * uploaded in batches to the dback endpoint from the served config. The local server serves a
 * config with batchInterval 1, records each dback upload with three of its headers, and records
 * each user query. configured() builds a manager through RemoteConfigJobTest.createdManager and
 * waits for Ready. The identity test renews the id over the plugin channel and checks which state
 * is cleared and which is kept.
 */
package campaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import app.remoteconfig2.RemoteConfigJobTest;
import app.remoteconfig2.RemoteConfigFetcher;
import app.remoteconfig2.SdkManager;
import app.status.ConfigState;
import com.minevel.sdk.testing.ManifestProvidersTestRunner;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import event.TrackedEvent;
import io.flutter.plugin.common.MethodChannel;

import java.io.IOException;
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

/**
 * Events and profile values the host and its pages record are kept and uploaded in batches to the
 * dback endpoint; an identity reset makes the next requests and uploads carry a new user id.
 */
@RunWith(ManifestProvidersTestRunner.class)
public class EventUploadJobTest {
    /**
     * Created in startServer and stopped in stopServer.
     */
    private HttpServer server;
    /**
     * Each entry is the method, a space, then the body, so substring(5) strips the leading "POST
     * ".
     */
    private final List<String> uploads = new CopyOnWriteArrayList<>();
    /**
     * Content-Type, Package-Name and appSecret joined by spaces; a missing header appears as the
     * text null.
     */
    private final List<String> headers = new CopyOnWriteArrayList<>();
    /**
     * Holds the raw query string of each request to the user endpoint.
     */
    private final List<String> userQueries = new CopyOnWriteArrayList<>();
    private String base;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Any path under /config/ gets this config, with a batch interval of 1.
        server.createContext("/config/", exchange -> reply(exchange, "{\"endpoints\":{\"dback\":\"" + base + "/dback\","
                + "\"user\":\"" + base + "/user\"},\"dataCollector\":{\"batchInterval\":1}}"));
        server.createContext("/dback", exchange -> {
            uploads.add(exchange.getRequestMethod() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            headers.add(exchange.getRequestHeaders().getFirst("Content-Type") + " "
                    + exchange.getRequestHeaders().getFirst("Package-Name") + " "
                    + exchange.getRequestHeaders().getFirst("appSecret"));
            // The success answer is what lets sent events be removed from the store.
            reply(exchange, "{\"success\":true}");
        });
        server.createContext("/user", exchange -> {
            userQueries.add(exchange.getRequestURI().getQuery());
            // Only the first user request gets an in-app payload, with version 1 and an empty
            // campaign list; later requests get an empty object.
            reply(exchange, userQueries.size() == 1 ? "{\"inapp\":{\"versionNo\":1,\"campaigns\":[]}}" : "{}");
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Always answers 200 with the given text as a UTF-8 body.
     */
    private static void reply(HttpExchange exchange, String answer) throws IOException {
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Polls for up to 20 s, idling the main looper each round, and returns true as soon as the
     * condition holds, or false on timeout.
     */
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

    /** The Flutter host attaches the plugin to its engine and configures the SDK. */
    private SettingsProvider configured() throws Exception {
        SdkManager manager = RemoteConfigJobTest.createdManager();
        // The == check makes sure the manager was rebuilt against the current Robolectric
        // application and not one left from an earlier test.
        assertTrue(manager.application == RuntimeEnvironment.getApplication());
        HashMap<String, Object> map = new HashMap<>();
        map.put("com.minevel.app_id", "app-1");
        map.put("com.minevel.internal.remoteconfig.endpoint", base + "/config");
        manager.configure(map);
        // Fails the test if the config is not Ready within await's 20 seconds.
        assertTrue(await(() -> manager.getConfigStateLiveData().d() == ConfigState.Ready));
        return SettingsProvider.getInstance(manager.application);
    }

    @Test
    public void trackedEventsAreStoredAndUploadedInOneBatch() throws Exception {
        SettingsProvider provider = configured();
        SdkManager manager = SdkManager.Companion.getInstance();
        provider.trackEvent("viewed");
        provider.trackEventWithData("purchase", new JSONObject().put("price", 10));
        // kept in SQLite until the batch goes out
        List<String> stored = provider.eventBatcher.store.getAll();
        assertEquals(2, stored.size());
        // Nothing has been uploaded yet right after tracking.
        assertTrue(uploads.isEmpty());

        // the batch interval from the remote config sends both in one request
        assertTrue(await(() -> !uploads.isEmpty()));
        // Both events go out together in a single request.
        assertEquals(1, uploads.size());
        assertTrue(uploads.get(0).startsWith("POST "));
        // substring(5) drops the "POST " prefix.
        JSONObject batch = new JSONObject(uploads.get(0).substring(5));
        assertEquals("android", batch.getString("device"));
        assertNotNull(batch.optString("userId", null));
        JSONArray events = batch.getJSONArray("events");
        assertEquals(2, events.length());
        assertEquals("viewed", events.getJSONObject(0).getString("eventName"));
        assertEquals("purchase", events.getJSONObject(1).getString("eventName"));
        assertEquals(10, events.getJSONObject(1).getJSONObject("parameters").getInt("price"));
        // An event tracked with data carries a qgts field.
        assertTrue(events.getJSONObject(1).has("qgts"));
        assertTrue(headers.get(0).startsWith("application/json " + manager.application.getPackageName() + " "));
        // Because a missing header appears as null, this shows an appSecret header was sent.
        assertFalse(headers.get(0).endsWith(" null"));

        // a successful answer removes the sent events from the store
        assertTrue(await(() -> provider.eventBatcher.store.getAll().isEmpty()));
    }

    @Test
    public void profileValuesAreUploadedUnderProfiles() throws Exception {
        SettingsProvider provider = configured();
        // setProfileValue and putProfileValue are mixed here; the assertions below show which
        // values reach the upload.
        provider.setProfileValue("age", 30);
        provider.putProfileValue("city", "Oslo");
        provider.setProfileValue("tags", new JSONArray().put("a"));
        provider.putProfileValue("gcmId", "push-token");
        provider.setProfileValue("gcmId", "other");

        assertTrue(await(() -> !uploads.isEmpty()));
        JSONObject profiles = new JSONObject(uploads.get(0).substring(5)).getJSONObject("profiles");
        assertEquals(30, profiles.getInt("age"));
        assertEquals("Oslo", profiles.getString("city"));
        // The JSONArray value set for tags does not appear under profiles.
        assertFalse(profiles.has("tags"));
        // The later setProfileValue of gcmId does not replace the value put before it.
        assertEquals("push-token", profiles.getString("gcmId"));
    }

    @Test
    public void renewedIdIsSentFromThenOnAndTheOldStateIsGone() throws Exception {
        SettingsProvider provider = configured();
        Application app = RuntimeEnvironment.getApplication();
        // The id, in-app campaigns, attribution window, a pending event and a deep link are set up
        // first so the renewal has state to clear.
        long oldId = provider.getMinevelId();
        provider.startSession();
        // Waits for the first user answer, which loads the empty campaign list.
        assertTrue(await(() -> provider.inAppManager != null && provider.inAppManager.campaigns != null));
        provider.setAttributionWindow(600);
        provider.trackEvent("viewed");
        provider.setProfileValue("city", "Oslo");
        provider.handleDeepLink(Uri.parse("https://shop.test/sale?cs=news"));

        // Invoked over the plugin channel as Dart would, with no result callback.
        new MethodChannel(RemoteConfigJobTest.engineMessenger, "minevel_flutter").invokeMethod("renewMinevelId", null);
        long newId = provider.getMinevelId();
        assertNotEquals(oldId, newId);
        // The default -1 comes back, so the attribution window preference was removed.
        assertEquals(-1L, SdkUtils.getLongPreference(-1L, app, "attributionWindow"));
        assertNull(provider.inAppManager.campaigns);
        // The event tracked before renewal is dropped and not uploaded.
        assertTrue(provider.eventBatcher.store.getAll().isEmpty());
        // The app id, endpoints and stored config survive the renewal.
        assertEquals("app-1", SdkUtils.getStringPreferenceOrDefault(app, "appId", null));
        assertEquals(base + "/user", SdkUtils.getStringPreferenceOrDefault(app, "user_endpoint", null));
        assertEquals(base + "/dback", RemoteConfigFetcher.loadStoredConfig(app).get("deviceBackendEndpoint"));

        // Later user requests carry the new id in their query.
        assertTrue(await(() -> userQueries.stream().anyMatch(query -> query.contains("userId=" + newId))));
        assertTrue(await(() -> uploads.stream().anyMatch(upload -> upload.contains("\"userId\":" + newId))));
        for (String upload : uploads) {
            // No upload pairs the new id with the event tracked under the old one.
            assertFalse(upload.contains("\"userId\":" + newId) && upload.contains("viewed"));
        }
    }

    @Test
    public void pageCallsThroughTheWebBridgeReachTheSdk() throws Exception {
        SettingsProvider provider = configured();
        // WebBridge takes JSON strings in the same form a page passes them.
        WebBridge page = new WebBridge(new WebView(RuntimeEnvironment.getApplication()));
        assertEquals("app-1", page.getAppId());
        page.logEvent("{\"eventName\":\"bought\",\"parameters\":{\"sku\":\"s-1\"},\"vts\":12.5}");
        page.setCustomKey("{\"key\":\"tier\",\"value\":\"gold\"}");

        TrackedEvent bought = null;
        // Keeps the last logged event named bought.
        for (TrackedEvent event : provider.loggedEventDb.getEventsSince(0L)) {
            bought = "bought".equals(event.name) ? event : bought;
        }
        assertEquals("s-1", bought.payload.getJSONObject("parameters").getString("sku"));
        // vts is kept as a number in the stored payload.
        assertEquals(12.5, bought.payload.getDouble("vts"), 0);
        assertTrue(await(() -> !uploads.isEmpty()));
        // A custom key set from the page is uploaded under profiles.
        assertEquals("gold", new JSONObject(uploads.get(0).substring(5)).getJSONObject("profiles").getString("tier"));
    }
}
