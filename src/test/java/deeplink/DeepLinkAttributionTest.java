/*
 * Attaches MinevelFlutterPlugin to a fresh BinaryMessenger after storing the data collector config
 * and an earlier launch time in preferences. It then sends a deep link and a tracked event over
 * the channel and reads the EventStore back. Events are read right after the calls, so the test
 * relies on the plugin storing them before invokeMethod returns.
 */
package deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import app.channel.MinevelFlutterPlugin;
import campaign.SdkUtils;
import app.eventstore.EventStore;
import event.TrackedEvent;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A deep link handed over the Flutter channel is reported and attributes the events after it. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkAttributionTest {


    @Test
    public void openedLinkIsReportedAndItsUtmAndAsiAttributeLaterEvents() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the data collector section as the remote config stores it
        SdkUtils.setStringPreference(app, "data_collector", "{\"deepLinkAttributionWindow\":86400,\"asiField\":\"ref\"}");
        // an earlier launch, reported as the last one while no session has started yet
        SdkUtils.setLongPreference(1700000000000L, app, "app_launched_time");
        BinaryMessenger messenger = new BinaryMessenger();
        new MinevelFlutterPlugin().onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(app, messenger));
        MethodChannel dart = new MethodChannel(messenger, "minevel_flutter");

        Map<String, Object> link = new HashMap<>();
        // With asiField set to ref, the query yields utm_source news from cs, utm_campaign spring
        // from cn and asi partner7 from ref.
        link.put("uri", "https://shop.test/sale?cs=news&cn=spring&ref=partner7");
        dart.invokeMethod("handleDeepLink", link);

        // Sent after the link, so it falls inside the 86400 attribution window and should carry
        // the link's attribution.
        dart.invokeMethod("trackEventWithData", Map.of("eventName", "viewed", "keyValue", Map.of("price", 20)));

        JSONObject redirected = null;
        JSONObject viewed = null;
        // Scans every stored event; if a name occurs more than once, the last match wins.
        for (TrackedEvent event : EventStore.getInstance(app).getEventsSince(0)) {
            if (event.name.equals("aiq_deep_link_redirected")) redirected = event.payload;
            if (event.name.equals("viewed")) viewed = event.payload;
        }
        assertNotNull(redirected);
        JSONObject props = redirected.getJSONObject("parameters");
        assertEquals("https://shop.test/sale?cs=news&cn=spring&ref=partner7", props.getString("url"));
        assertEquals("news", props.getString("utm_source"));
        assertEquals("spring", props.getString("utm_campaign"));
        assertEquals("partner7", props.getString("asi"));
        // With no session started, the stored launch preference is reported as the last launch.
        assertEquals(1700000000000L, props.getLong("last_app_launched_time"));

        assertNotNull(viewed);
        assertEquals(20, viewed.getJSONObject("parameters").getInt("price"));
        assertEquals("news", viewed.getString("utm_source"));
        assertEquals("spring", viewed.getString("utm_campaign"));
        JSONObject ads = viewed.getJSONObject("ads");
        assertEquals("partner7", ads.getString("asi"));
        // The window is copied from deepLinkAttributionWindow in the stored config.
        assertEquals(86400L, ads.getLong("attribution_window"));
        // The asi timestamp must equal the redirect event's timestamp, which ties the attribution
        // to the moment the link was handled.
        assertEquals(redirected.getJSONObject("parameters").getLong("timestamp"), ads.getLong("asi_timestamp"));
    }
}
