/*
 * Tests configuring the SDK against an HTTP server on a free loopback port. The server answers
 * paths under /rec with a fixed recommendation and every other path with a config JSON, and it
 * records each /config and /rec request. Each test gets a manager from createdManager, which first
 * clears process-wide singletons, then calls configure. It then polls the config state until it
 * reads Ready or Error, running the Robolectric main looper between reads. The status and
 * pushBooster fields change what the handler serves, so a test sets them before configuring.
 * EventUploadJobTest reuses createdManager and engineMessenger.
 */
package app.remoteconfig2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;

import app.bridge.EngineHandle;
import app.bridge2.PushBoosterConfig;
import app.channel.MinevelFlutterPlugin;
import app.remoteconfig.DataCollectorConfig;
import app.remoteconfig.EventStorageConfig;
import app.status.ConfigState;
import campaign.SdkUtils;
import campaign.SettingsProvider;
import channel.ChannelError;
import com.minevel.sdk.testing.ManifestProvidersTestRunner;
import com.sun.net.httpserver.HttpServer;
import event.TrackedEvent;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The host configures the SDK after app start; the remote config comes from a local server. */
@RunWith(ManifestProvidersTestRunner.class)
public class RemoteConfigJobTest {
    /**
     * Created and started for each test in startServer and stopped in stopServer, so no test sees
     * another test's requests.
     */
    private HttpServer server;
    /**
     * The server's handler threads append while the test thread reads, hence the copy-on-write
     * list.
     */
    private final List<String> requested = new CopyOnWriteArrayList<>();
    /**
     * Holds the full request URI including the query string, so tests can check how parameters
     * were encoded.
     */
    private final List<String> recommendationQueries = new CopyOnWriteArrayList<>();
    /**
     * Volatile because the test thread writes it and the server thread reads it; 500 makes every
     * config fetch fail while the body stays the same.
     */
    private volatile int status = 200;
    /** Push-booster keys of the served config. */
    private volatile String pushBooster = "";
    /**
     * Assigned only after the server starts, which is safe because the handler reads it only while
     * serving requests, and those come later.
     */
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and backlog 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The root context catches every path, and the handler branches on the path itself.
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Only config and recommendation paths are recorded; other paths such as /dback or
            // /user still get the config body.
            if (path.startsWith("/config")) {
                requested.add(path);
            } else if (path.startsWith("/rec")) {
                recommendationQueries.add(exchange.getRequestURI().toString());
            }
            // pushBooster is spliced in right after the opening brace, so when it is non-empty it
            // must end with a comma. The endpoints point back at this same server, and
            // batchInterval 0 is what the first test later reads from the event batcher.
            byte[] body = (path.startsWith("/rec") ? "{\"scenarioId\":\"s1\",\"items\":[{\"id\":\"p9\"}]}"
                    : "{" + pushBooster + "\"endpoints\":{\"dback\":\"" + base + "/dback\",\"user\":\"" + base + "/user\",\"recommendation\":\"" + base + "/rec\"},"
                    + "\"dataCollector\":{\"batchInterval\":0,\"deepLinkAttributionWindow\":600,\"trackInstallReferrer\":true},"
                    + "\"eventStorage\":{\"maxCount\":50}}").getBytes(StandardCharsets.UTF_8);
            // The body length is sent as the content length, so status 500 still comes with a full
            // config body.
            exchange.sendResponseHeaders(status, body.length);
            // Closing the response stream completes the exchange.
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        // Built from the port actually bound, since port 0 was requested.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server without waiting for exchanges still in flight.
        server.stop(0);
    }

    /**
     * Starts a configure run and blocks until it ends or until the given number of seconds passes.
     */
    private static ConfigState configureAndWait(SdkManager manager, HashMap<String, Object> map, long seconds) throws Exception {
        manager.configure(map);
        return awaitEnd(manager, seconds);
    }

    /**
     * Returns the first Ready or Error it sees. On timeout it returns the last state read, so an
     * assertion shows where the run got stuck instead of hanging.
     */
    private static ConfigState awaitEnd(SdkManager manager, long seconds) throws Exception {
        long deadline = System.currentTimeMillis() + seconds * 1000;
        // Read once before the loop so a value is returned even when seconds is 0.
        ConfigState state = manager.getConfigStateLiveData().d();
        while (System.currentTimeMillis() < deadline) {
            // With Robolectric's paused main looper, tasks posted to the main thread run only when
            // it is idled here, so each round must idle before re-reading the state.
            shadowOf(Looper.getMainLooper()).idle();
            state = manager.getConfigStateLiveData().d();
            // Ready and Error are the only states treated as the end of a run.
            if (state == ConfigState.Ready || state == ConfigState.Error) {
                return state;
            }
            // The short sleep gives the fetch on other threads time to make progress between
            // polls.
            Thread.sleep(20);
        }
        return state;
    }

    /** The messenger of the engine that createdManager attached the plugin to: Dart's side of the channels. */
    public static BinaryMessenger engineMessenger;

    /**
     * The Flutter engine attaches the plugin at start, which creates the SDK core on the app's main thread.
     * The core, coordinator and stores are process-wide and so outlive a test: they first forget
     * the last test's app, as in a newly started process.
     */
    public static SdkManager createdManager() throws ReflectiveOperationException {
        // Must run before the engine is created, because attaching the plugin builds the core
        // against whatever application is set.
        forgetLastApp();
        // Keeps the engine's messenger in a static field so tests can call the plugin's channel as
        // Dart would.
        engineMessenger = new EngineHandle(RuntimeEnvironment.getApplication()).messenger;
        // Returns the process-wide manager that the attach just set up.
        return SdkManager.Companion.getInstance();
    }

    /** The same, with the plugin attached to an engine whose messenger (Dart's side of the channel) is given. */
    public static SdkManager createdManager(BinaryMessenger messenger) throws ReflectiveOperationException {
        // Unlike the overload without arguments, this attaches the plugin directly and leaves
        // engineMessenger untouched.
        forgetLastApp();
        new MinevelFlutterPlugin().onAttachedToEngine(
                new FlutterPlugin.FlutterPluginBinding(RuntimeEnvironment.getApplication(), messenger));
        return SdkManager.Companion.getInstance();
    }

    /**
     * Clears the singletons so the next attach builds them again for the current Robolectric
     * application.
     */
    private static void forgetLastApp() throws ReflectiveOperationException {
        // The manager object itself is kept, and only its application is cleared.
        SdkManager.Companion.getInstance().application = null;
        SettingsProvider.instance = null;
        SettingsProvider.preferenceRepository = null;
        app.eventstore.EventStore.instance = null;
        // The factory's cached store is read through reflection and set to null on the FACTORY
        // object, so the next lookup creates a new store.
        Field cached = storage.EventStore.Factory.class.getDeclaredField("instance");
        cached.setAccessible(true);
        cached.set(storage.EventStore.FACTORY, null);
    }

    @Test
    public void fetchesStoresAndBecomesReady() throws Exception {
        SdkManager manager = createdManager();
        Application app = manager.application;
        HashMap<String, Object> map = new HashMap<>();
        // The app id is added to the endpoint to form the config URL; in this case it is
        // /config/app-1.json.
        map.put("com.minevel.app_id", "app-1");
        map.put("com.minevel.internal.remoteconfig.endpoint", base + "/config");

        // The 15-second bound covers one network round trip; a timeout returns a non-Ready state
        // and fails here.
        assertEquals(ConfigState.Ready, configureAndWait(manager, map, 15));
        // Exactly one request was made, to the endpoint followed by /app-1.json.
        assertEquals(List.of("/config/app-1.json"), requested);
        // The endpoints from the served JSON are saved as preferences under their own keys.
        assertEquals(base + "/dback", SdkUtils.getStringPreferenceOrDefault(app, "dback_endpoint", null));
        assertEquals(base + "/user", SdkUtils.getStringPreferenceOrDefault(app, "user_endpoint", null));
        assertEquals("app-1", SdkUtils.getStringPreferenceOrDefault(app, "appId", null));
        // In the stored config the served dback URL sits under deviceBackendEndpoint, and the
        // nested objects come back as typed config classes.
        LinkedHashMap<?, ?> stored = RemoteConfigFetcher.loadStoredConfig(app);
        assertEquals(base + "/dback", stored.get("deviceBackendEndpoint"));
        assertEquals(0L, ((DataCollectorConfig) stored.get("dataCollector")).batchInterval);
        assertEquals(600L, ((DataCollectorConfig) stored.get("dataCollector")).deepLinkAttributionWindow);
        assertEquals(50, ((EventStorageConfig) stored.get("eventStorage")).maxCount);
        // The served JSON has no analytics section, so none is stored.
        assertNull(stored.get("analytics"));
        // the fetched config takes effect in the same run
        assertEquals(0L, SettingsProvider.instance.eventBatcher.batchInterval);
        assertNotNull(SettingsProvider.instance.recommendation);

        // a second configure within the cool-down takes the stored config, not the server
        assertEquals(ConfigState.Ready, configureAndWait(manager, map, 15));
        // Once the second run is Ready, no fetch is still in progress.
        assertFalse(manager.getRemoteConfigFetcher().isFetching);
        // The count is still one, which shows the second run made no request.
        assertEquals(1, requested.size());
    }

    /** The push booster that a fetched config turns on has its job scheduled with that config's interval. */
    @Test
    public void fetchedPushBoosterSchedulesItsJob() throws Exception {
        // The trailing comma is required because this text is inserted before the endpoints key.
        pushBooster = "\"enablePushBooster\":true,\"pbFetchInterval\":20,";
        SdkManager manager = createdManager();
        HashMap<String, Object> map = new HashMap<>();
        map.put("com.minevel.app_id", "app-1");
        map.put("com.minevel.internal.remoteconfig.endpoint", base + "/config");
        // The try/finally resets the static PushBoosterConfig fields, which would otherwise carry
        // over into later tests in the same process.
        try {
            assertEquals(ConfigState.Ready, configureAndWait(manager, map, 15));
            JobScheduler scheduler = manager.application.getSystemService(JobScheduler.class);
            // The job is looked up under the fixed id the scheduling code uses.
            JobInfo job = shadowOf(scheduler).getPendingJob(73635609);
            assertNotNull(job);
            // The interval of 20 from the config becomes 20 × 60000 = 1,200,000 ms of maximum
            // delay.
            assertEquals(20 * 60000L, job.getMaxExecutionDelayMillis());
        } finally {
            PushBoosterConfig.enabled = false;
            PushBoosterConfig.intervalMinutes = 0;
        }
    }

    @Test
    public void recommendationIsAskedOverTheChannelAndAnsweredToDart() throws Exception {
        SdkManager manager = createdManager();
        HashMap<String, Object> map = new HashMap<>();
        map.put("com.minevel.app_id", "app-1");
        map.put("com.minevel.internal.remoteconfig.endpoint", base + "/config");
        // Configuring first makes the recommendation endpoint from the config known before the
        // channel call.
        assertEquals(ConfigState.Ready, configureAndWait(manager, map, 15));

        List<Object> answers = new CopyOnWriteArrayList<>();
        // Records any outcome in answers; an error records only its code.
        MethodChannel.Result toDart = new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answers.add(result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                answers.add(errorCode);
            }

            @Override
            public void notImplemented() {
                answers.add("notImplemented");
            }
        };
        // Calling through the engine's messenger on this channel name plays the Dart side.
        MethodChannel dart = new MethodChannel(engineMessenger, "minevel_flutter");
        Map<String, Object> call = new HashMap<>();
        // An empty scenarioId is answered with null right away, and no request reaches the server.
        call.put("scenarioId", "");
        dart.invokeMethod("getRecommendation", call, toDart);
        // singletonList is used because List.of rejects null elements.
        assertEquals(Collections.singletonList(null), answers);

        call.put("scenarioId", "s1");
        call.put("productId", "p1");
        call.put("params", Collections.singletonMap("color", "red"));
        // This call makes a real HTTP request, so its answer arrives asynchronously.
        dart.invokeMethod("getRecommendation", call, toDart);
        long deadline = System.currentTimeMillis() + 10000;
        // Waits up to 10 s for the second answer, running the main looper so the result can be
        // delivered.
        while (answers.size() < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The answer is the server's body passed through as a raw string.
        assertEquals("{\"scenarioId\":\"s1\",\"items\":[{\"id\":\"p9\"}]}", answers.get(1));
        // The query is built from the /rec base, the app id and the scenario id, then uid,
        // product_id and each params entry in turn. Only one query was recorded, which confirms
        // that the empty-scenario call sent nothing.
        assertEquals(List.of("/rec/api/v1.0/app/app-1/scenarios/s1/recommendation?uid="
                + SettingsProvider.instance.getMinevelId() + "&product_id=p1&color=red"), recommendationQueries);
    }

    @Test
    public void failingServerAndMissingAppIdEndInError() throws Exception {
        SdkManager manager = createdManager();
        HashMap<String, Object> map = new HashMap<>();
        // No app id is given, so the run must fail before any network request.
        map.put("com.minevel.internal.remoteconfig.endpoint", base + "/config");
        // Error is reached without contacting the server.
        assertEquals(ConfigState.Error, configureAndWait(manager, map, 15));
        assertEquals(ChannelError.AppIdNotSet, ConfigState.getLastError());
        assertTrue(requested.isEmpty());

        // a failing server is asked again after 3, 9 and 27 seconds before the run gives up
        status = 500;
        map.put("com.minevel.app_id", "app-1");
        // The 60-second bound covers the 3 + 9 + 27 = 39 seconds of retry waits plus the requests
        // themselves.
        assertEquals(ConfigState.Error, configureAndWait(manager, map, 60));
        // Four requests are the first attempt plus three retries.
        assertEquals(4, requested.size());
        assertEquals(ChannelError.FetchRemoteConfigFailed, ConfigState.getLastError());

        // ten minutes later the SDK configures itself again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        // Idling the main looper ten minutes forward runs the delayed reconfigure, which moves the
        // state away from Error.
        assertNotEquals(ConfigState.Error, manager.getConfigStateLiveData().d());
    }

    /**
     * The install_referrer events of two launches with the given Galaxy Store (none when its
     * meta-data is null): each configure applies the config that asks for the referrer.
     */
    private int installReferrerEventsOverTwoLaunches(Bundle storeMetaData) throws Exception {
        // Returns the number of install_referrer events logged after two configure runs, each with
        // a newly created manager, as after two process starts.
        Application app = RuntimeEnvironment.getApplication();
        // The referrer agent's component name and intent action are both built from this package
        // name.
        String store = "com.sec.android.app.samsungapps";
        // Null metadata leaves the store package uninstalled.
        if (storeMetaData != null) {
            PackageInfo storePackage = new PackageInfo();
            storePackage.packageName = store;
            storePackage.applicationInfo = new ApplicationInfo();
            storePackage.applicationInfo.packageName = store;
            storePackage.applicationInfo.metaData = storeMetaData;
            // The store package is installed with the given metadata, which is where the agent
            // version is read from.
            shadowOf(app.getPackageManager()).installPackage(storePackage);
            // An agent service is registered with an intent filter on its own class name, and
            // binding to it yields a plain Binder.
            ComponentName agent = new ComponentName(store, store + ".api.InstallReferrerAgent");
            shadowOf(app.getPackageManager()).addServiceIfNotPresent(agent);
            shadowOf(app.getPackageManager()).addIntentFilterForService(agent, new IntentFilter(store + ".api.InstallReferrerAgent"));
            shadowOf(app).setComponentNameAndServiceForBindService(agent, new Binder());
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("com.minevel.app_id", "app-1");
        map.put("com.minevel.internal.remoteconfig.endpoint", base + "/config");
        // Counting over two launches checks that the referrer is logged at most once, not once per
        // start.
        for (int launch = 0; launch < 2; launch++) {
            assertEquals(ConfigState.Ready, configureAndWait(createdManager(), map, 15));
        }
        int count = 0;
        // Reading from time 0 counts every event logged in both launches.
        for (TrackedEvent event : SettingsProvider.getInstance(app).loggedEventDb.getEventsSince(0L)) {
            count += "install_referrer".equals(event.name) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void galaxyStoreThatBindsGivesOneInstallReferrerEvent() throws Exception {
        Bundle agentVersion = new Bundle();
        // Version 1 under this metadata key makes the store count as compatible.
        agentVersion.putInt("com.sec.android.app.samsungapps.InstallReferrerAgent.version", 1);
        assertEquals(1, installReferrerEventsOverTwoLaunches(agentVersion));
    }

    @Test
    public void incompatibleGalaxyStoreGivesNoInstallReferrerEvent() throws Exception {
        // An installed store whose metadata has no version key counts as incompatible.
        assertEquals(0, installReferrerEventsOverTwoLaunches(new Bundle()));
    }

    @Test
    public void missingGalaxyStoreGivesNoInstallReferrerEvent() throws Exception {
        // With no store installed, no referrer event is logged.
        assertEquals(0, installReferrerEventsOverTwoLaunches(null));
    }
}
