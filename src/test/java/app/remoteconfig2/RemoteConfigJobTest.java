package app.remoteconfig2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.channel.MinevelFlutterPlugin;
import app.remoteconfig.DataCollectorConfig;
import app.remoteconfig.EventStorageConfig;
import app.status.ConfigState;
import campaign.SdkUtils;
import campaign.SettingsProvider;
import channel.ChannelError;
import com.minevel.sdk.testing.ManifestProvidersTestRunner;
import com.sun.net.httpserver.HttpServer;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The host configures the SDK after app start; the remote config comes from a local server. */
@RunWith(ManifestProvidersTestRunner.class)
public class RemoteConfigJobTest {
    private HttpServer server;
    private final List<String> requested = new CopyOnWriteArrayList<>();
    private volatile int status = 200;
    private String base;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requested.add(exchange.getRequestURI().getPath());
            byte[] body = ("{\"endpoints\":{\"dback\":\"" + base + "/dback\",\"user\":\"" + base + "/user\"},"
                    + "\"dataCollector\":{\"batchInterval\":0,\"deepLinkAttributionWindow\":600},"
                    + "\"eventStorage\":{\"maxCount\":50}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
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

    private static ConfigState configureAndWait(SdkManager manager, HashMap<String, Object> map, long seconds) throws Exception {
        manager.configure(map);
        return awaitEnd(manager, seconds);
    }

    private static ConfigState awaitEnd(SdkManager manager, long seconds) throws Exception {
        long deadline = System.currentTimeMillis() + seconds * 1000;
        ConfigState state = manager.getConfigStateLiveData().d();
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            state = manager.getConfigStateLiveData().d();
            if (state == ConfigState.Ready || state == ConfigState.Error) {
                return state;
            }
            Thread.sleep(20);
        }
        return state;
    }

    /**
     * The Flutter host attaches the plugin, which creates the SDK core on the app's main thread.
     * The core, coordinator and stores are process-wide and so outlive a test: they first forget
     * the last test's app, as in a newly started process.
     */
    public static SdkManager createdManager() throws ReflectiveOperationException {
        return createdManager(new BinaryMessenger());
    }

    /** The same, with the engine's messenger (the one Dart's side of the channel uses). */
    public static SdkManager createdManager(BinaryMessenger messenger) throws ReflectiveOperationException {
        SdkManager.Companion.getInstance().application = null;
        SettingsProvider.instance = null;
        app.eventstore.EventStore.instance = null;
        Field cached = storage.EventStore.Factory.class.getDeclaredField("instance");
        cached.setAccessible(true);
        cached.set(storage.EventStore.FACTORY, null);
        new MinevelFlutterPlugin().onAttachedToEngine(
                new FlutterPlugin.FlutterPluginBinding(RuntimeEnvironment.getApplication(), messenger));
        return SdkManager.Companion.getInstance();
    }

    @Test
    public void fetchesStoresAndBecomesReady() throws Exception {
        SdkManager manager = createdManager();
        Application app = manager.application;
        HashMap<String, Object> map = new HashMap<>();
        map.put("com.minevel.app_id", "app-1");
        map.put("com.minevel.internal.remoteconfig.endpoint", base + "/config");

        assertEquals(ConfigState.Ready, configureAndWait(manager, map, 15));
        assertEquals(List.of("/config/app-1.json"), requested);
        assertEquals(base + "/dback", SdkUtils.getStringPreferenceOrDefault(app, "dback_endpoint", null));
        assertEquals(base + "/user", SdkUtils.getStringPreferenceOrDefault(app, "user_endpoint", null));
        assertEquals("app-1", SdkUtils.getStringPreferenceOrDefault(app, "appId", null));
        LinkedHashMap<?, ?> stored = RemoteConfigFetcher.loadStoredConfig(app);
        assertEquals(base + "/dback", stored.get("deviceBackendEndpoint"));
        assertEquals(0L, ((DataCollectorConfig) stored.get("dataCollector")).batchInterval);
        assertEquals(600L, ((DataCollectorConfig) stored.get("dataCollector")).deepLinkAttributionWindow);
        assertEquals(50, ((EventStorageConfig) stored.get("eventStorage")).maxCount);
        assertNull(stored.get("analytics"));

        // a second configure within the cool-down takes the stored config, not the server
        assertEquals(ConfigState.Ready, configureAndWait(manager, map, 15));
        assertFalse(manager.getRemoteConfigFetcher().isFetching);
        assertEquals(1, requested.size());
    }

    @Test
    public void failingServerAndMissingAppIdEndInError() throws Exception {
        SdkManager manager = createdManager();
        HashMap<String, Object> map = new HashMap<>();
        map.put("com.minevel.internal.remoteconfig.endpoint", base + "/config");
        assertEquals(ConfigState.Error, configureAndWait(manager, map, 15));
        assertEquals(ChannelError.AppIdNotSet, ConfigState.getLastError());
        assertTrue(requested.isEmpty());

        // a failing server is asked again after 3, 9 and 27 seconds before the run gives up
        status = 500;
        map.put("com.minevel.app_id", "app-1");
        assertEquals(ConfigState.Error, configureAndWait(manager, map, 60));
        assertEquals(4, requested.size());
        assertEquals(ChannelError.FetchRemoteConfigFailed, ConfigState.getLastError());

        // ten minutes later the SDK configures itself again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertNotEquals(ConfigState.Error, manager.getConfigStateLiveData().d());
    }
}
