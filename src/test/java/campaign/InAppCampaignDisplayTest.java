/*
 * Drives the SDK end to end against a local HttpServer that serves a user-details body of in-app
 * campaigns plus an icon or hero image, then watches the activity's content view. attachedPlugin
 * points the stored user endpoint at that server and attaches the plugin to a messenger. Calls on
 * the returned channel play Dart's part: starting the session and tracking events. await
 * repeatedly idles the Robolectric main looper and sleeps, so that background downloads and the
 * main-thread work they post both move forward. The second test counts hero-image requests to
 * check how failed downloads are retried.
 */
package campaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.inapp.BadgeLayout;
import app.inapp.CachedWebViewHolder;
import app.inapp.InAppLayout;
import app.inapp.JsBridge;
import app.remoteconfig2.RemoteConfigJobTest;
import com.sun.net.httpserver.HttpServer;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Campaigns fetched with the user details at session start are shown over the current activity:
 * the app_launched HTML one at once, the floating badge when an event tracked over the Flutter channel matches
 * it; a tap on the overlay removes the shown campaign.
 */
@RunWith(RobolectricTestRunner.class)
public class InAppCampaignDisplayTest {


    @Test
    public void fetchedHtmlCampaignsAreShownOnLaunchAndOnAMatchedEventAndClosedByTheirOverlay() throws Exception {
        // Port 0 lets the OS pick a free port; the host string built from that real port is put
        // into the campaign JSON, so icon and image URLs lead back to this server.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String host = "http://127.0.0.1:" + server.getAddress().getPort();
        // In epoch seconds; the campaigns use now - 60 as start and now + 3600 as end, so they are
        // live throughout the test.
        long now = System.currentTimeMillis() / 1000;
        // Two campaigns: 71 of type 5 on app_launched with an empty conditions array, and 77 of
        // type 1 on viewed, which needs price > 10.
        String body = "{\"inapp\":{\"versionNo\":3,\"campaigns\":["
                + campaign(71, 5, "app_launched", "", host, now) + ","
                + campaign(77, 1, "viewed", "{\"key\":\"price\",\"operator\":\">\",\"value\":10}", host, now) + "]}}";
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 48x48 PNG, compressed once; writeTo replays the same bytes on each request, so
        // the icon decodes every time it is fetched.
        Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        server.createContext("/icon.png", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            png.writeTo(exchange.getResponseBody());
            exchange.close();
        });
        server.createContext("/user", exchange -> {
            // The declared length must be the encoded byte count, so the body is encoded before
            // the headers are sent.
            byte[] bytes = body.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            MethodChannel dart = attachedPlugin(host);
            // setup() takes the activity through create, start and resume, so it is the resumed
            // activity the overlays are added to.
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);

            dart.invokeMethod("startSession", null);
            // Campaign 71 matches app_launched, so it should appear as a CachedWebViewHolder right
            // after startSession, with no event tracked.
            View launch = await(() -> shown(content, 71));
            assertNotNull(launch);
            SettingsProvider sdk = SettingsProvider.getInstance(app);
            assertEquals(1, sdk.inAppManager.currentCampaign.displayHistory.size());
            launch.performClick();
            // await stops only on a non-null value, so detachment is mapped to TRUE; after the 10
            // s deadline it returns null and the assertion fails.
            assertNotNull(await(() -> launch.getParent() == null ? Boolean.TRUE : null));
            // Both fields are cleared on close, which leaves the manager free to show campaign 77
            // next.
            assertNull(sdk.inAppManager.currentCampaign);
            assertNull(sdk.inAppManager.displayView);

            // A price of 20 meets the > 10 condition of campaign 77; with 10 or less the badge
            // would not be expected.
            dart.invokeMethod("trackEventWithData", Map.of("eventName", "viewed", "keyValue", Map.of("price", 20)));
            // Only the topmost child of content is probed, because the badge is expected to be
            // added last.
            View matched = await(() -> content.getChildAt(content.getChildCount() - 1) instanceof BadgeLayout
                    ? content.getChildAt(content.getChildCount() - 1) : null);
            assertEquals(77L, ((BadgeLayout) matched).getCampaign().notificationId);
            // the badge's icon loads and it stays shown
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            assertTrue(matched.getParent() == content);
            assertEquals(1, sdk.inAppManager.currentCampaign.displayHistory.size());
            assertEquals(77L, sdk.inAppManager.currentCampaign.notificationId);
        } finally {
            server.stop(0);
        }
    }

    /**
     * A sized card is shown once its hero image is had, though the image server fails at first; when
     * the image is gone from the cache, the card's page gets it again through the bridge while the
     * server fails three times more.
     */
    @Test
    public void sizedCardGetsItsImageFromAServerThatFailsAtTimes() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String host = "http://127.0.0.1:" + server.getAddress().getPort();
        long now = System.currentTimeMillis() / 1000;
        String body = "{\"inapp\":{\"versionNo\":3,\"campaigns\":[{\"rno\":2,\"notificationId\":81,\"source\":\"user\","
                + "\"type\":\"inapp\",\"ttl\":600,\"inApp\":{\"notificationId\":81,\"startTime\":" + (now - 60)
                + ",\"endTime\":" + (now + 3600) + ",\"messageNo\":5,\"maxNumTimesToShow\":3,\"type\":3,"
                + "\"icon\":\"" + host + "/icon.png\",\"fbCreative\":{\"fb_push_card\":{\"size\":\"small\","
                + "\"hero\":{\"background\":{\"_type\":\"Image\",\"url\":\"" + host + "/hero.png\"}}}},"
                + "\"whenCond\":{\"eventName\":\"app_launched\",\"operator\":\"and\",\"conditions\":[]}}}]}}";
        // getAndDecrement returns the old value, so counts 2 and 1 answer 503 and count 0
        // succeeds: the first image is had on the third request.
        AtomicInteger failures = new AtomicInteger(2);
        AtomicInteger heroRequests = new AtomicInteger();
        // One context serves every path; any path other than /user gets three placeholder bytes as
        // the image.
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] bytes = "/user".equals(path) ? body.getBytes("UTF-8") : new byte[] {1, 2, 3};
            if ("/hero.png".equals(path)) {
                // Counted before the failure check, so failed requests are included in
                // heroRequests.
                heroRequests.incrementAndGet();
            }
            if ("/hero.png".equals(path) && failures.getAndDecrement() > 0) {
                // A length of -1 sends the 503 with no body.
                exchange.sendResponseHeaders(503, -1);
            } else {
                exchange.sendResponseHeaders(200, bytes.length);
                exchange.getResponseBody().write(bytes);
            }
            exchange.close();
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            MethodChannel dart = attachedPlugin(host);
            Robolectric.buildActivity(Activity.class).setup();

            dart.invokeMethod("startSession", null);
            // The container is set once the card is shown; by then the two failures and one
            // success give the 3 requests checked next.
            assertNotNull(await(JsBridge::getContainer));
            assertEquals(3, heroRequests.get());

            // Emptying the image cache makes the bridge download the hero again instead of reading
            // a cached file.
            for (File image : new File(app.getCacheDir(), "images").listFiles()) {
                image.delete();
            }
            // Counts 3, 2 and 1 fail and 0 succeeds, so four more requests are made: 3 + 4 = 7.
            failures.set(3);
            // The JsBridge registered on the cached web view under the name "Android" is taken
            // from the shadow and called directly, as the page would call it.
            JsBridge bridge = (JsBridge) shadowOf(InAppLayout.cachedWebView.get()).getJavascriptInterface("Android");
            // getImageUrl returns a file URI whose path must exist once the call returns, so the
            // retries happen within this call.
            String file = bridge.getImageUrl(host + "/hero.png");
            assertNotNull(file);
            assertTrue(new File(Uri.parse(file).getPath()).exists());
            assertEquals(7, heroRequests.get());
        } finally {
            server.stop(0);
        }
    }

    /** The Flutter engine attaches the plugin, with the user server at host; returns Dart's side of the channel. */
    private static MethodChannel attachedPlugin(String host) throws ReflectiveOperationException {
        // Set before the manager is created, so the plugin fetches user details from this server.
        SdkUtils.setStringPreference(RuntimeEnvironment.getApplication(), "user_endpoint", host + "/user");
        BinaryMessenger messenger = new BinaryMessenger();
        RemoteConfigJobTest.createdManager(messenger);
        // The same channel name as the plugin's, so invoking methods here reaches the plugin as
        // calls from Dart.
        return new MethodChannel(messenger, "minevel_flutter");
    }

    private static String campaign(long id, int type, String eventName, String condition, String host, long now) {
        // condition is inserted raw into the conditions array, so "" yields an empty array that
        // any app_launched event meets.
        return "{\"rno\":2,\"notificationId\":" + id + ",\"source\":\"user\",\"type\":\"inapp\",\"ttl\":600,"
                + "\"inApp\":{\"notificationId\":" + id + ",\"startTime\":" + (now - 60) + ",\"endTime\":" + (now + 3600)
                + ",\"messageNo\":5,\"maxNumTimesToShow\":3,\"type\":" + type + ",\"icon\":\"" + host + "/icon.png\","
                + "\"htmlCreative\":\"<p>Sale</p>\",\"whenCond\":{\"eventName\":\"" + eventName + "\","
                + "\"operator\":\"and\",\"conditions\":[" + condition + "]}}}";
    }

    private static View shown(ViewGroup content, long id) {
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            // Matching on notificationId picks out one campaign's holder when several are
            // attached.
            if (child instanceof CachedWebViewHolder && ((CachedWebViewHolder) child).campaign.notificationId == id) {
                return child;
            }
        }
        return null;
    }

    private static <T> T await(Supplier<T> probe) throws InterruptedException {
        // A 10 s deadline; the last probe value is returned even if null, so callers assert on it.
        long end = System.currentTimeMillis() + 10000;
        T value;
        while ((value = probe.get()) == null && System.currentTimeMillis() < end) {
            // idleFor moves the main looper's clock 100 ms ahead and runs the tasks that fall due;
            // the sleep gives worker threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return value;
    }
}
