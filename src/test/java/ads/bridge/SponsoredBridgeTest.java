/*
 * A Robolectric test that starts a local HTTP server, which serves as both the remote-config host
 * and the ads server, then configures SdkManager against it and drives SponsoredBridge calls from
 * a WebView. The server handler keeps the last ads request body and answers with a status the test
 * can switch. This lets one server cover a banner answer, a product search and a failing request,
 * run in that order. Each answer is checked by decoding the Base64 JSON inside the last script
 * evaluated on the WebView. The test waits with idleUntil because results are posted back to the
 * main looper.
 */
package ads.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.Base64;
import android.webkit.WebView;

import app.remoteconfig2.SdkManager;
import app.status.ConfigState;

import campaign.SettingsProvider;

import com.minevel.sdk.testing.ManifestProvidersTestRunner;
import com.sun.net.httpserver.HttpServer;

import event.TrackedEvent;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * A page asks the SDK for sponsored banners through window.rmnMobileSdk: the ads host comes from
 * the remote config the SDK fetches at set-up, and the answer is evaluated back on the page.
 */
@RunWith(ManifestProvidersTestRunner.class)
public class SponsoredBridgeTest {

    /**
     * adsRequest holds only the latest body, so each scenario's assertions on it must come after
     * that scenario's own wait.
     */
    @Test
    public void pageGetsBannersAndProductsFromAdsServerAndRejectionOnServerError() throws Exception {
        AtomicReference<JSONObject> adsRequest = new AtomicReference<>();
        // The status is read on every ads request, so setting it to 500 later makes only the
        // following requests fail.
        AtomicInteger adsStatus = new AtomicInteger(200);
        // Port 0 lets the system pick a free port, which is read back to build host.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String host = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body;
            int status = 200;
            try {
                // The path is the app id set in metaData plus ".json". The config points every
                // endpoint back to this server and supplies marketplace id 42, which is asserted
                // later.
                if (path.equals("/app-7.json")) {
                    body = new JSONObject()
                            .put("endpoints", new JSONObject().put("dback", host).put("user", host))
                            .put("retailMediaNetwork", new JSONObject()
                                    .put("marketPlaceId", 42).put("api", host).put("event", host))
                            .toString();
                } else if (path.equals("/v0/proxy/ads")) {
                    // A body that is not JSON throws inside this try and ends up as a 500 answer.
                    try (InputStream in = exchange.getRequestBody()) {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        in.transferTo(out);
                        adsRequest.set(new JSONObject(out.toString(StandardCharsets.UTF_8.name())));
                    }
                    status = adsStatus.get();
                    // A body with "search" gets placement 4 with one complete ad and one that has
                    // no product_id. A banner request gets placement 3 with one full creative and
                    // one without creative_id. The assertions later expect exactly one ad in each.
                    body = adsRequest.get().has("search")
                            ? "{\"placements\":[{\"placement_id\":4,\"ads\":[{\"product_id\":\"p-9\",\"campaign_id\":6,"
                                    + "\"ad_id\":\"ad-2\",\"advertiser_id\":\"adv-2\",\"position\":2},{\"ad_id\":\"no-product\"}]}]}"
                            : "{\"response_id\":\"resp-1\",\"placements\":[{\"placement_id\":3,\"ads\":["
                            + "{\"creative_id\":11,\"advertiser_id\":\"adv-1\",\"campaign_id\":5,\"ad_id\":\"ad-1\","
                            + "\"img_url\":\"" + host + "/img.png\",\"position\":1,"
                            + "\"redirect\":{\"type\":\"url\",\"url\":\"" + host + "/shop\"}},"
                            + "{\"img_url\":\"no-creative-id\"}]}]}";
                    // Expected later as request_id in the sponsored_ads_showed event.
                    exchange.getResponseHeaders().add("x-request-id", "req-9");
                } else {
                    status = 404;
                    body = "{}";
                }
            } catch (Exception e) {
                // Any handler failure still sends an answer, so the client sees an error instead
                // of a dropped exchange.
                status = 500;
                body = "{}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length is given in UTF-8 bytes, not characters.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(bytes);
            }
        });
        server.start();
        // The finally block stops the server even when an assertion fails.
        try {
            Application application = RuntimeEnvironment.getApplication();
            SdkManager sdk = SdkManager.Companion.getInstance();
            sdk.application = application;
            HashMap<String, Object> metaData = new HashMap<>();
            metaData.put("com.minevel.app_id", "app-7");
            metaData.put("com.minevel.internal.remoteconfig.endpoint", host);
            sdk.configure(metaData);
            // Configuration fetches the app config asynchronously. The ads client is checked only
            // once the state reaches Ready.
            idleUntil(() -> sdk.getConfigStateLiveData().d() == ConfigState.Ready);
            assertTrue(sdk.getRmnSdk() instanceof AdsApiClient);

            WebView webView = new WebView(application);
            SponsoredBridge bridge = new SponsoredBridge(webView);
            // The arguments are the callback id, placement 3 and at most 2 ads, matching the
            // checks on the request below.
            bridge.getBanners("cb-1", 3, 2);
            idleUntil(() -> shadowOf(webView).getLastEvaluatedJavascript() != null);

            assertEquals(42, adsRequest.get().getInt("marketplace_id"));
            assertEquals(3, adsRequest.get().getJSONArray("placements").getJSONObject(0).getInt("placement_id"));
            assertEquals(2, adsRequest.get().getInt("max_ads"));
            String script = shadowOf(webView).getLastEvaluatedJavascript();
            // The second string argument of the resolve call is the Base64-encoded result JSON.
            Matcher resolved = Pattern.compile("window\\.rmnMobileSdk\\.resolveGetBanners\\(\\s*\"cb-1\",\\s*\"([^\"]+)\"")
                    .matcher(script);
            assertTrue(script, resolved.find());
            JSONObject result = new JSONObject(new String(Base64.decode(resolved.group(1), Base64.DEFAULT),
                    StandardCharsets.UTF_8));
            assertEquals("resp-1", result.getString("response_id"));
            JSONObject placement = result.getJSONArray("placements").getJSONObject(0);
            assertEquals(3, placement.getInt("placement_id"));
            // Of the two ads served, the one without creative_id is missing here.
            assertEquals(1, placement.getJSONArray("ads").length());
            JSONObject ad = placement.getJSONArray("ads").getJSONObject(0);
            assertEquals(11, ad.getInt("creative_id"));
            assertEquals("ad-1", ad.getString("ad_id"));
            assertEquals(host + "/shop", ad.getJSONObject("redirect").getString("url"));

            boolean shown = false;
            // Reading events from time 0 covers everything logged in this test. One matching
            // impression for placement 3 with the header's request id is enough.
            for (TrackedEvent event : SettingsProvider.getInstance(application).loggedEventDb.getEventsSince(0L)) {
                shown |= "sponsored_ads_showed".equals(event.name)
                        && event.payload.getJSONObject("parameters").getInt("placement_id") == 3
                        && event.payload.getJSONObject("parameters").getString("request_id").equals("req-9");
            }
            assertTrue(shown);

            // a product search carries the page's products and answers the parsed product groups
            bridge.searchSponsoredProducts("cb-3", "shoes", 4, 0,
                    "[{\"id\":\"p-1\",\"categories\":[\"wear\",\"shoes\"]}]");
            // Waiting for "cb-3" skips the script left over from the banner call.
            idleUntil(() -> shadowOf(webView).getLastEvaluatedJavascript().contains("cb-3"));
            assertEquals("shoes", adsRequest.get().getString("search"));
            // The product's category list ["wear","shoes"] is sent joined as "wear > shoes".
            assertEquals("wear > shoes", adsRequest.get().getJSONArray("products").getJSONObject(0).getString("category"));
            script = shadowOf(webView).getLastEvaluatedJavascript();
            resolved = Pattern.compile("window\\.rmnMobileSdk\\.resolveSearchSponsoredProducts\\(\\s*\"cb-3\",\\s*\"([^\"]+)\"")
                    .matcher(script);
            assertTrue(script, resolved.find());
            JSONObject products = new JSONObject(new String(Base64.decode(resolved.group(1), Base64.DEFAULT),
                    StandardCharsets.UTF_8)).getJSONArray("placements").getJSONObject(0);
            assertEquals(4, products.getInt("placement_id"));
            assertEquals(1, products.getJSONArray("ads").length());
            assertEquals("p-9", products.getJSONArray("ads").getJSONObject(0).getString("product_id"));

            // the ads server fails: the page's promise is rejected under its callback id
            adsStatus.set(500);
            // With the server now answering 500, the same banner call must end in rejectGetBanners
            // for cb-2.
            bridge.getBanners("cb-2", 3, 2);
            idleUntil(() -> shadowOf(webView).getLastEvaluatedJavascript().contains("cb-2"));
            assertTrue(shadowOf(webView).getLastEvaluatedJavascript(),
                    Pattern.compile("window\\.rmnMobileSdk\\.rejectGetBanners\\(\\s*\"cb-2\"")
                            .matcher(shadowOf(webView).getLastEvaluatedJavascript()).find());
        } finally {
            // stop(0) closes at once without waiting for exchanges to finish.
            server.stop(0);
        }
    }

    /**
     * The helper polls for up to 15 seconds. Each round runs the main looper's pending tasks, then
     * sleeps 20 ms so background and server threads can progress. It fails with "timed out" once
     * the deadline passes.
     */
    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
