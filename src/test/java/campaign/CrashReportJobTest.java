/*
 * Tests that an uncaught exception is saved only when it is thrown in SDK code, and that the next
 * SDK start posts it to the crash and event endpoints and then clears it. crashOnNewThread throws
 * on its own thread and joins it, so the exception goes to the thread's uncaught handler instead
 * of failing the test. The server and startedSdk come from SessionAnalyticsJobTest; posts collects
 * what the server receives.
 */
package campaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.minevel.aiqua.sdk.NotificationInterceptionProcessor;
import com.minevel.sdk.testing.ManifestProvidersTestRunner;
import com.sun.net.httpserver.HttpServer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

/** An uncaught crash in the SDK is saved, and the next start sends it to Rollbar and airis. */
@RunWith(ManifestProvidersTestRunner.class)
public class CrashReportJobTest {
    /**
     * Filled by the shared analytics server's handler threads, hence the copy-on-write list.
     */
    private final List<String> posts = new CopyOnWriteArrayList<>();
    private final HttpServer server = SessionAnalyticsJobTest.analyticsServer(posts);

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * join makes sure the uncaught handler has finished before the test reads preferences.
     */
    private static void crashOnNewThread(Runnable work) throws InterruptedException {
        Thread thread = new Thread(work);
        thread.start();
        thread.join();
    }

    private static String saved(Application app, String key) {
        return SdkUtils.getStringPreferenceOrDefault(app, key, null);
    }

    @Test
    public void anSdkCrashIsSavedSentAtTheNextStartAndCleared() throws Exception {
        Application app = SessionAnalyticsJobTest.startedSdk(server).application;
        // An exception thrown in the test's own lambda is not an SDK crash, so nothing is saved.
        crashOnNewThread(() -> {
            throw new IllegalStateException("host");
        });
        assertNull(saved(app, "rollbar_uncaught_exception"));
        assertNull(saved(app, "airis_uncaught_exception"));

        // A null context passed to this SDK receiver throws inside SDK code, and that crash is
        // saved.
        crashOnNewThread(() -> new NotificationInterceptionProcessor().onReceive(null, new Intent()));
        assertNotNull(saved(app, "rollbar_uncaught_exception"));
        assertNotNull(saved(app, "airis_uncaught_exception"));
        // The crash counter starts at 1 for this first saved crash.
        assertEquals(1, SdkUtils.getPreferences(app).getInt("airis_crash_count", 0));

        // A second start plays the next launch, which sends the saved crash.
        SessionAnalyticsJobTest.startedSdk(server);
        // Waits until both saved reports have been removed, which happens after they are sent.
        assertTrue(EventUploadJobTest.await(() -> saved(app, "rollbar_uncaught_exception") == null
                && saved(app, "airis_uncaught_exception") == null));
        // The default of -1 means that reading 0 proves the counter was reset rather than removed.
        assertEquals(0, SdkUtils.getPreferences(app).getInt("airis_crash_count", -1));
        JSONObject item = SessionAnalyticsJobTest.posted(posts, "/rollbar").get(0).getJSONObject("data");
        assertEquals("error", item.getString("level"));
        // The posted trace names NullPointerException, the exception the null context raised.
        assertEquals(NullPointerException.class.getName(),
                item.getJSONObject("body").getJSONObject("trace").getJSONObject("exception").getString("class"));
        JSONObject fatal = SessionAnalyticsJobTest.posted(posts, "/airis").get(0);
        assertEquals("fatal_error", fatal.getString("event"));
        assertEquals(1, fatal.getInt("ce_count"));
        // The fatal event is tied to this device's user id.
        assertEquals(SdkUtils.getOrCreateUserId(app), fatal.getLong("cookie"));
    }
}
