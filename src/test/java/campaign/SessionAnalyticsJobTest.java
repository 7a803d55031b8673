/*
 * Starts an SdkManager against a local server whose remote config points the analytics section at
 * that same server, then checks what is posted there. analyticsServer answers /config/ requests
 * with the config and records every other request in the shared posts list. startedSdk configures
 * the manager and waits for the Ready state before the test builds an activity, so the analytics
 * endpoints are known when the app comes to the foreground. posted turns the recorded bodies for
 * one path back into JSON. The test checks the first session post and that a return within half an
 * hour keeps the session.
 */
package campaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.remoteconfig2.RemoteConfigJobTest;
import app.remoteconfig2.SdkManager;
import app.status.ConfigState;
import com.minevel.sdk.testing.ManifestProvidersTestRunner;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Foreground sessions are counted and posted to the airis endpoint of the remote config's analytics section. */
@RunWith(ManifestProvidersTestRunner.class)
public class SessionAnalyticsJobTest {
    /**
     * Server threads add to this list while the test thread iterates it, hence a copy-on-write
     * list.
     */
    private final List<String> posts = new CopyOnWriteArrayList<>();
    private final HttpServer server = analyticsServer(posts);

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Serves a remote config whose analytics section points airis and rollbar back at this server,
     * and keeps every other request as "path body".
     */
    static HttpServer analyticsServer(List<String> posts) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            server.createContext("/", exchange -> {
                String path = exchange.getRequestURI().getPath();
                byte[] body = new byte[0];
                // Only paths under /config/ get the config; base carries the real port, so the
                // dback, airis and rollbar endpoints all lead back here.
                if (path.startsWith("/config/")) {
                    body = ("{\"endpoints\":{\"dback\":\"" + base + "/dback\"},\"analytics\":{"
                            + "\"airis\":{\"api\":\"" + base + "/airis\",\"domain\":\"airis.test\",\"aggregation\":0},"
                            + "\"rollbar\":{\"api\":\"" + base + "/rollbar\",\"token\":\"token-1\"}}}").getBytes(StandardCharsets.UTF_8);
                } else {
                    // Each other request is recorded as path, space and full body, and is answered
                    // 200 with an empty body.
                    posts.add(path + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                }
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(body);
                }
            });
            server.start();
            return server;
        } catch (IOException e) {
            // Wrapped as an unchecked exception so the helper can initialize a field directly.
            throw new IllegalStateException(e);
        }
    }

    /** The host's configure with its app id and the remote config endpoint of server, waited for until Ready. */
    static SdkManager startedSdk(HttpServer server) throws Exception {
        SdkManager manager = RemoteConfigJobTest.createdManager();
        HashMap<String, Object> map = new HashMap<>();
        map.put("com.minevel.app_id", "app-1");
        // The server returns the config only for paths that start with /config/, so the config
        // fetch has to ask below this endpoint.
        map.put("com.minevel.internal.remoteconfig.endpoint", "http://127.0.0.1:" + server.getAddress().getPort() + "/config");
        manager.configure(map);
        assertTrue(EventUploadJobTest.await(() -> manager.getConfigStateLiveData().d() == ConfigState.Ready));
        return manager;
    }

    /** The bodies posted to path, oldest first. */
    static List<JSONObject> posted(List<String> posts, String path) throws Exception {
        List<JSONObject> bodies = new ArrayList<>();
        for (String post : posts) {
            // Matching on path plus a space keeps "/airis" from also matching a longer path that
            // starts with it.
            if (post.startsWith(path + " ")) {
                // Skips the path and the space, leaving the raw JSON body.
                bodies.add(new JSONObject(post.substring(path.length() + 1)));
            }
        }
        return bodies;
    }

    @Test
    public void aForegroundStartsASessionPostedWithTheUserIdAndAReturnWithinHalfAnHourKeepsIt() throws Exception {
        SdkManager manager = startedSdk(server);
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        // Bringing the activity to the foreground is what triggers the session post; the test
        // waits for the first one to reach /airis.
        assertTrue(EventUploadJobTest.await(() -> posts.stream().anyMatch(post -> post.startsWith("/airis "))));
        JSONObject session = posted(posts, "/airis").get(0);
        long userId = SdkUtils.getOrCreateUserId(manager.application);
        assertEquals("sessions", session.getString("event"));
        // The first session of this user gives a ce_count of 1.
        assertEquals(1, session.getInt("ce_count"));
        assertEquals(userId, session.getLong("cookie"));
        assertEquals(userId, session.getLong("ce_minevel_id"));
        assertEquals("airis.test", session.getString("host"));
        String sessionId = AnalyticsHelper.sessionId;
        // The session id begins with the user id followed by an underscore.
        assertTrue(sessionId.startsWith(userId + "_"));

        // ten minutes in the background, then back: the same session, nothing more is posted
        activity.pause().stop();
        // Ten minutes of looper time, below the half-hour that the test name sets as the limit for
        // keeping a session.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        // Waits until going to the background has recorded a nonzero syncTimestamp, which the
        // return is compared against.
        assertTrue(EventUploadJobTest.await(() -> AnalyticsHelper.syncTimestamp != 0));
        activity.start().resume();
        CountDownLatch handled = new CountDownLatch(1);
        // A task queued onto the worker after the resume has been handled, so waiting for it lets
        // the resume's work run before the checks.
        AnalyticsHelper.runOnWorkerThread(handled::countDown);
        assertTrue(handled.await(10, TimeUnit.SECONDS));
        assertEquals(sessionId, AnalyticsHelper.sessionId);
        // Still one post: the return neither made a new session nor sent another /airis body.
        assertEquals(1, posted(posts, "/airis").size());
    }
}
