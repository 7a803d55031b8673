package campaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.channel.MinevelFlutterPlugin;
import app.inapp.BadgeLayout;
import app.inapp.CachedWebViewHolder;
import com.sun.net.httpserver.HttpServer;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Map;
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
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String host = "http://127.0.0.1:" + server.getAddress().getPort();
        long now = System.currentTimeMillis() / 1000;
        String body = "{\"inapp\":{\"versionNo\":3,\"campaigns\":["
                + campaign(71, 5, "app_launched", "", host, now) + ","
                + campaign(77, 1, "viewed", "{\"key\":\"price\",\"operator\":\">\",\"value\":10}", host, now) + "]}}";
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        server.createContext("/icon.png", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            png.writeTo(exchange.getResponseBody());
            exchange.close();
        });
        server.createContext("/user", exchange -> {
            byte[] bytes = body.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            SdkUtils.setStringPreference(app, "user_endpoint", host + "/user");
            BinaryMessenger messenger = new BinaryMessenger();
            new MinevelFlutterPlugin().onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(app, messenger));
            MethodChannel dart = new MethodChannel(messenger, "minevel_flutter");
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);

            dart.invokeMethod("startSession", null);
            View launch = await(() -> shown(content, 71));
            assertNotNull(launch);
            SettingsProvider sdk = SettingsProvider.getInstance(app);
            assertEquals(1, sdk.inAppManager.currentCampaign.displayHistory.size());
            launch.performClick();
            assertNotNull(await(() -> launch.getParent() == null ? Boolean.TRUE : null));
            assertNull(sdk.inAppManager.currentCampaign);
            assertNull(sdk.inAppManager.displayView);

            dart.invokeMethod("trackEventWithData", Map.of("eventName", "viewed", "keyValue", Map.of("price", 20)));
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

    private static String campaign(long id, int type, String eventName, String condition, String host, long now) {
        return "{\"rno\":2,\"notificationId\":" + id + ",\"source\":\"user\",\"type\":\"inapp\",\"ttl\":600,"
                + "\"inApp\":{\"notificationId\":" + id + ",\"startTime\":" + (now - 60) + ",\"endTime\":" + (now + 3600)
                + ",\"messageNo\":5,\"maxNumTimesToShow\":3,\"type\":" + type + ",\"icon\":\"" + host + "/icon.png\","
                + "\"htmlCreative\":\"<p>Sale</p>\",\"whenCond\":{\"eventName\":\"" + eventName + "\","
                + "\"operator\":\"and\",\"conditions\":[" + condition + "]}}}";
    }

    private static View shown(ViewGroup content, long id) {
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof CachedWebViewHolder && ((CachedWebViewHolder) child).campaign.notificationId == id) {
                return child;
            }
        }
        return null;
    }

    private static <T> T await(Supplier<T> probe) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        T value;
        while ((value = probe.get()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return value;
    }
}
