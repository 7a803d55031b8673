/*
 * Attaches the plugin to an engine binding on a messenger and makes calls from the Dart side of
 * the same channel. The test checks that a known method reaches the SDK's stored state and that an
 * unknown name gets the notImplemented answer. A recorder turns each callback into a string so the
 * order and content of the answers can be compared in a single assertion.
 */
package app.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import campaign.SettingsProvider;

import event.TrackedEvent;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Dart calls the SDK over the "minevel_flutter" channel of the plugin attached to an engine. */
@RunWith(RobolectricTestRunner.class)
public class MinevelFlutterPluginTest {

    @Test
    public void channelCallsReachTheSdkAndUnknownNamesAreNotImplemented() {
        Application application = RuntimeEnvironment.getApplication();
        BinaryMessenger messenger = new BinaryMessenger();
        // The plugin registers its channel on this messenger during attach, so the Dart-side
        // channel below must use the same messenger and name.
        new MinevelFlutterPlugin().onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(application, messenger));
        // Runs any work that attach posted to the main looper, so the plugin is ready before the
        // first call is made.
        shadowOf(Looper.getMainLooper()).idle();
        MethodChannel dart = new MethodChannel(messenger, "minevel_flutter");

        List<String> answers = new ArrayList<>();
        // Each call appends one answer to the same list, so the list order follows the call order.
        dart.invokeMethod("trackEvent", Collections.singletonMap("eventName", "cart_opened"), recorder(answers));
        dart.invokeMethod("getMinevelId", null, recorder(answers));
        dart.invokeMethod("openWallet", null, recorder(answers));

        // The id is read after the calls, so the expected "success <id>" answer must match the
        // value the SDK holds.
        Long minevelId = SettingsProvider.getInstance(application).getMinevelId();
        assertNotNull(minevelId);
        // trackEvent answers success with a null result, getMinevelId returns the stored id, and
        // openWallet is not handled.
        assertEquals(List.of("success null", "success " + minevelId, "notImplemented"), answers);
        boolean tracked = false;
        // A since-time of 0 covers every logged event, so any stored "cart_opened" row sets the
        // flag.
        for (TrackedEvent event : SettingsProvider.getInstance(application).loggedEventDb.getEventsSince(0L)) {
            tracked |= "cart_opened".equals(event.name);
        }
        assertTrue(tracked);
    }

    /**
     * Builds a Result that writes each callback as a short string, so error, success and
     * notImplemented can be told apart in the list.
     */
    private static MethodChannel.Result recorder(List<String> answers) {
        return new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answers.add("success " + result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                answers.add("error " + errorCode + " " + errorMessage);
            }

            @Override
            public void notImplemented() {
                answers.add("notImplemented");
            }
        };
    }
}
