package tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.webkit.WebView;

import app.cymenia.SocketEmitter;
import app.cymenia.WebBridge;
import app.remoteconfig2.SdkManager;

import campaign.SettingsProvider;

import com.minevel.internal.cymenia.CymeNiaSdk;

import event.TrackedEvent;

import io.socket.client.Socket;
import io.socket.thread.EventThread;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A WebView handed to CymeNia tracking before the module starts is bound once it starts; the page
 * then reports a conversion through the CymeNiaMobileSDK bridge, which the socket session holds
 * until the server's init reply (no socket.io server here).
 */
@RunWith(RobolectricTestRunner.class)
public class CymeNiaWebTrackingTest {

    @Test
    public void pageConversionReachesTheSocketSessionThroughTheBridge() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        SettingsProvider sdk = SettingsProvider.getInstance(application);
        WebView webView = new WebView(application);
        TrackingHandler.instance.startLogging(webView);
        assertEquals(null, shadowOf(webView).getJavascriptInterface("CymeNiaMobileSDK"));

        CymeNiaSdk cymeNia = SdkManager.Companion.getInstance().getCymeNiaSdk();
        // a local port nobody listens on: the session's connect attempt is refused at once
        int refusedPort;
        try (ServerSocket free = new ServerSocket()) {
            free.bind(new InetSocketAddress("127.0.0.1", 0));
            refusedPort = free.getLocalPort();
        }
        cymeNia.start(application, "key-1", "http://127.0.0.1:" + refusedPort, "http://127.0.0.1:" + refusedPort);
        CountDownLatch connectFailed = new CountDownLatch(1);
        cymeNia.tracker.socket.client.socket.once(Socket.EVENT_CONNECT_ERROR, args -> connectFailed.countDown());
        try {
            shadowOf(Looper.getMainLooper()).idle();
            Object bridge = shadowOf(webView).getJavascriptInterface("CymeNiaMobileSDK");
            assertTrue(bridge instanceof WebBridge);
            assertSame(webView, ((WebBridge) bridge).webView);

            ((WebBridge) bridge).conversion("{\"data\":\"{\\\"order_id\\\":\\\"o-1\\\",\\\"total\\\":12.5}\"}");
            SocketEmitter socket = cymeNia.tracker.socket;
            long deadline = System.currentTimeMillis() + 10_000;
            while (socket.pendingConversion == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
            }
            assertEquals("o-1", socket.pendingConversion.getString("order_id"));
            assertEquals(12.5, socket.pendingConversion.getDouble("total"), 0.0);

            // the page's init data: its page types are kept and reported as a screen view
            ((WebBridge) bridge).page("{\"id\":\"p-1\",\"data\":\"{\\\"page_types\\\":[\\\"home\\\",\\\"promo\\\"],"
                    + "\\\"url\\\":\\\"https://shop.test/\\\"}\"}");
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("https://shop.test/", cymeNia.tracker.initPayload.url);
            assertEquals(2, cymeNia.tracker.pageTypes.size());
            boolean screenViewed = false;
            for (TrackedEvent event : sdk.loggedEventDb.getEventsSince(0L)) {
                screenViewed |= "mobile_screen_viewed".equals(event.name)
                        && event.payload.toString().contains("[\"home\",\"promo\"]");
            }
            assertTrue(screenViewed);
            // the page init opened the session's connection
            assertTrue(connectFailed.await(10, TimeUnit.SECONDS));
        } finally {
            cymeNia.stop();
            shadowOf(Looper.getMainLooper()).idle();
            // the socket closes on the socket.io event thread: let it finish
            CountDownLatch closed = new CountDownLatch(1);
            EventThread.exec(closed::countDown);
            assertTrue(closed.await(10, TimeUnit.SECONDS));
        }
    }
}
