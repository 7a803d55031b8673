/*
 * Runs one end-to-end start of the SDK under a runner that installs manifest providers at
 * application start. It checks the push and Firebase setup done by the provider, configures
 * against a local BackendServer, brings an activity forward so a session fetches campaigns, then
 * sends events over the Flutter channel and waits until the backend has received them. Every wait
 * goes through await, which pumps the main looper so work posted to it runs while background
 * threads make progress.
 */
package com.minevel.sdk;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.bridge.EngineHandle;
import app.remoteconfig2.SdkManager;
import app.status.ConfigState;
import backend.BackendServer;
import campaign.SettingsProvider;
import com.minevel.sdk.testing.ManifestProvidersTestRunner;
import firebase.FirebaseTokenProvider;
import io.flutter.plugin.common.MethodChannel;
import messaging.ProviderKey;
import messaging.ProviderRegistry;
import notification.PushImpl;

import java.io.PrintStream;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The SDK started as its host starts it: the manifest's provider at process start, the plugin
 * attached by the Flutter engine, then the host's configure against the backend stand-in. The
 * SDK's log (tag "SDK") and what the backend receives are printed.
 */
@RunWith(ManifestProvidersTestRunner.class)
public class SdkStartTest {

    @Test
    public void hostStartsConfiguresAndSendsEvents() throws Exception {
        // Robolectric writes log lines as level/tag: message, so this filter prints only lines
        // tagged SDK and drops the rest.
        ShadowLog.stream = new PrintStream(System.out, true) {
            @Override
            public void println(String line) {
                if (line.contains("/SDK: ")) {
                    super.println(line);
                }
            }
        };
        // the provider set up push when the process started
        assertTrue(SdkManager.Companion.getInstance().getPushSdk() instanceof PushImpl);
        // These are checked before the test creates anything, so they can only have been set
        // during application start.
        assertTrue(ProviderRegistry.providers.get(ProviderKey.Firebase) instanceof FirebaseTokenProvider);
        assertNotNull(FirebaseTokenProvider.instance);

        BackendServer backend = new BackendServer();
        try {
            // Its messenger later carries the calls made on the Dart-side channel.
            EngineHandle engine = new EngineHandle(RuntimeEnvironment.getApplication());
            SdkManager manager = SdkManager.Companion.getInstance();
            HashMap<String, Object> map = new HashMap<>();
            map.put("com.minevel.app_id", "start-app");
            // Points remote config at the local backend, so configure talks to it and not to a
            // real service.
            map.put("com.minevel.internal.remoteconfig.endpoint", backend.configEndpoint());
            manager.configure(map);
            // configure finishes asynchronously; the assertion fails if the state has not reached
            // Ready within the 20 s limit of await.
            assertTrue(await(() -> manager.getConfigStateLiveData().d() == ConfigState.Ready));

            // the app's activity comes to the front: a session starts and fetches the user's campaigns
            Robolectric.buildActivity(Activity.class).setup();
            // Passes once the session started by the resumed activity has stored at least one
            // campaign.
            assertTrue(await(() -> !SettingsProvider.instance.inAppManager.campaigns.isEmpty()));

            // The name must match the channel the plugin registers, or the calls below reach no
            // handler.
            MethodChannel dart = new MethodChannel(engine.messenger, "minevel_flutter");
            dart.invokeMethod("trackEvent", Collections.singletonMap("eventName", "cart_opened"));
            dart.invokeMethod("trackEvent", Collections.singletonMap("eventName", "checkout"));
            dart.invokeMethod("flushEvents", null);
            // Compares the received names as a set, so order and duplicates do not matter; it only
            // needs both names to be present.
            assertTrue(await(() -> backend.events.stream().map(e -> e.optString("eventName")).collect(Collectors.toSet())
                    .containsAll(List.of("cart_opened", "checkout"))));
        } finally {
            // Stopping in finally shuts the server down even when an assertion or wait fails.
            backend.stop();
        }
    }

    /**
     * Polls until done holds or 20000 ms pass. Each round advances the main looper by 100 ms and
     * sleeps 20 ms of real time so background threads can run. The result is checked once more
     * after the loop, so a condition met in the last round still counts.
     */
    private static boolean await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }
}
