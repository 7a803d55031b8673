/*
 * Checks how pushes are shown, tapped, swiped away and acted on, with a local server serving a
 * remote config whose dback and user endpoints point back to it and whose batch interval is 0. The
 * server sorts /dback bodies into uploads and other requests into requests, while a messenger
 * subclass records each call the plugin sends toward Dart. startHost configures the SdkManager
 * with that messenger and waits for Ready before each test; stopHost stops the server and resets
 * the push SDK. receive, runStartedWork and tap do the system's part: they deliver the broadcast,
 * run the queued NotificationJobIntentService work and start the PendingIntent's activity. The
 * tests then inspect notifications, tracked events, uploads, requests and calls.
 */
package com.minevel.aiqua.sdk;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import N7.v_2;
import app.engine.BinaryReply;
import app.remoteconfig2.RemoteConfigJobTest;
import app.remoteconfig2.SdkManager;
import app.status.ConfigState;
import campaign.EventUploadJobTest;
import campaign.SettingsProvider;
import com.minevel.internal.push.PushServiceManager;
import com.minevel.sdk.R;
import com.minevel.sdk.testing.ManifestProvidersTestRunner;
import com.sun.net.httpserver.HttpServer;
import event.TrackedEvent;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;
import messaging.ProviderKey;
import push.EmptyPushImpl;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Pushes reach the SDK as the push service's broadcasts to PushServiceManager; the system runs the
 * work the SDK starts on NotificationJobIntentService and the posted notification's PendingIntents.
 */
@RunWith(ManifestProvidersTestRunner.class)
public class PushNotificationTest {
    /**
     * Created and started anew for each test in startHost.
     */
    private HttpServer server;
    /**
     * Raw bodies posted to /dback, searched by the upload assertions.
     */
    private final List<String> uploads = new CopyOnWriteArrayList<>();
    /** The other requests (user details, images), as "path?query". */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /** The calls made over the engine's messenger, as "method arguments". */
    private final List<String> calls = new CopyOnWriteArrayList<>();
    /**
     * Records each outgoing call, then delegates to super.send so the call still goes through.
     */
    private final BinaryMessenger messenger = new BinaryMessenger() {
        @Override
        public void send(String channel, ByteBuffer message, BinaryReply callback) {
            // duplicate gives a copy with its own position, so reading it leaves the original for
            // super.send; the two reads in a row take the method and then its arguments.
            ByteBuffer call = message.duplicate().order(ByteOrder.LITTLE_ENDIAN);
            calls.add(v_2.INSTANCE.e(call) + " " + v_2.INSTANCE.e(call));
            super.send(channel, message, callback);
        }
    };
    private Application app;
    private String base;

    @Before
    public void startHost() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Every path other than /config/ is answered with an empty JSON object.
            String body = "{}";
            if (path.startsWith("/config/")) {
                // A batchInterval of 0 lets profile and event uploads go to /dback without waiting
                // for a batch.
                body = "{\"endpoints\":{\"dback\":\"" + base + "/dback\",\"user\":\"" + base + "/user\"},"
                        + "\"dataCollector\":{\"batchInterval\":0}}";
            } else if ("/dback".equals(path)) {
                // Upload bodies are kept apart from other requests, which lets the tests search
                // each list on its own.
                uploads.add(new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            } else {
                // The full URI, query included, lets the silent-push test check the query's flags.
                requests.add(exchange.getRequestURI().toString());
            }
            byte[] bytes = body.getBytes(UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(bytes);
            }
        });
        server.start();
        // Passing the recording messenger routes this manager's plugin calls through send above.
        SdkManager manager = RemoteConfigJobTest.createdManager(messenger);
        HashMap<String, Object> map = new HashMap<>();
        map.put("com.minevel.app_id", "app-1");
        map.put("com.minevel.internal.remoteconfig.endpoint", base + "/config");
        manager.configure(map);
        // Waits for Ready, so every test starts with the endpoints from the config in place.
        assertTrue(EventUploadJobTest.await(() -> manager.getConfigStateLiveData().d() == ConfigState.Ready));
        app = manager.application;
    }

    @After
    public void stopHost() {
        // Stopped after each test, so each test's startHost gets a fresh server and port.
        server.stop(0);
        // the process ends: the next app start installs a push entry of its own
        SdkManager.Companion.getInstance().setPushSdk(new EmptyPushImpl());
    }

    /** The push service hands a remote message to the SDK: a push under message, else a silent push's events. */
    private void receive(String key, String value) {
        HashMap<String, String> data = new HashMap<>();
        data.put(key, value);
        // For any key but message, bucket and messageId entries are added; a message payload is
        // sent alone.
        if (!"message".equals(key)) {
            data.put("bucket", "minevel");
            data.put("messageId", "silent");
        }
        // The push service's receive broadcast, naming Firebase as the source and carrying the
        // data map.
        app.sendBroadcast(new Intent("com.minevel.common.push.PushHandler_RECEIVE_MESSAGE")
                .putExtra("push_service", "Firebase").putExtra("message_data", data));
        // The receiver runs on the main looper; idling it lets it start its work before that work
        // is drained.
        shadowOf(Looper.getMainLooper()).idle();
        runStartedWork();
    }

    /** The system runs the work the SDK started on NotificationJobIntentService. */
    private void runStartedWork() {
        Intent work;
        // Consumes every started service intent; only those addressed to
        // NotificationJobIntentService are run, each on a freshly set up service.
        while ((work = shadowOf(app).getNextStartedService()) != null) {
            if (new ComponentName(app, NotificationJobIntentService.class).equals(work.getComponent())) {
                Robolectric.setupService(NotificationJobIntentService.class).onHandleWork(work);
            }
        }
    }

    /** The user taps the notification: the system starts the activity of its PendingIntent. */
    private void tap(PendingIntent pending) throws Exception {
        // Sending records the activity start, which is then built from that recorded intent, as
        // the system would do.
        pending.send();
        Robolectric.buildActivity(NotificationInterceptionActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // The interception activity may start work of its own, which is run here too.
        runStartedWork();
    }

    private List<String> tracked() {
        List<String> events = new ArrayList<>();
        for (TrackedEvent event : SettingsProvider.getInstance(app).loggedEventDb.getEventsSince(0L)) {
            // Each event as its name plus its payload's parameters, the form the tests match
            // against.
            events.add(event.name + " " + event.payload.opt("parameters"));
        }
        return events;
    }

    @Test
    public void pushMessageIsPostedOnItsChannelWithTheTrampolineExtras() {
        // This test calls the service directly, without the broadcast path.
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The po channel must exist, since the push names it as its channelId; the notification
        // ends up on AIQUA_po_42.
        manager.createNotificationChannel(new NotificationChannel("po", "po", NotificationManager.IMPORTANCE_DEFAULT));

        NotificationJobIntentService service = Robolectric.setupService(NotificationJobIntentService.class);
        service.onHandleWork(new Intent(app, NotificationJobIntentService.class).setAction("QG").putExtra("message",
                "{\"source\":\"QG\",\"type\":\"basic\",\"notificationId\":42,\"title\":\"Hi\","
                        + "\"message\":\"Body\",\"channelId\":\"po\",\"deepLink\":\"https://example.com/x\"}"));

        Notification notification = shadowOf(manager).getNotification(281739);
        assertNotNull(notification);
        assertEquals("AIQUA_po_42", notification.getChannelId());
        assertEquals("Hi", notification.extras.getString(Notification.EXTRA_TITLE));
        // getSavedIntent exposes the Intent wrapped in the PendingIntent, so its target and extras
        // can be checked.
        Intent click = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NotificationInterceptionActivity.class.getName(), click.getComponent().getClassName());
        assertEquals(42L, click.getLongExtra("notificationId", 0));
        assertEquals("AIQUA_po_42", click.getStringExtra("androidNotificationChannelId"));
        assertEquals("https://example.com/x", click.getStringExtra("deepLink"));
        // A swipe-away goes to NotificationInterceptionProcessor with the notification_deleted
        // action.
        Intent deleted = shadowOf(notification.deleteIntent).getSavedIntent();
        assertEquals(NotificationInterceptionProcessor.class.getName(), deleted.getComponent().getClassName());
        assertEquals("notification_deleted", deleted.getAction());
    }

    @Test
    public void tapsOpenTheirLinksAndReachTheAppAndASwipeAwayShowsTheStoredDripPush() throws Exception {
        // Dart's first call makes the plugin the click listener
        new MethodChannel(messenger, "minevel_flutter").invokeMethod("getMinevelId", null);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        receive("message", "{\"source\":\"QG\",\"type\":\"carousel\",\"notificationId\":43,\"title\":\"C\",\"message\":\"M\","
                + "\"carousel\":[{\"deepLink\":\"https://example.com/a\",\"title\":\"A\",\"message\":\"a\"},"
                + "{\"deepLink\":\"https://example.com/b\",\"title\":\"B\",\"message\":\"b\"}]}");
        // a tap on the carousel's item opens the item's own link and is tracked as a carousel click
        tap(shadowOf(manager).getNotification(281739).contentIntent);
        // The first carousel item's link is opened, not a top-level deep link, which this push
        // does not have.
        assertEquals("https://example.com/a", shadowOf(app).getNextStartedActivity().getDataString());
        List<String> events = tracked();
        assertTrue(events.toString(), events.contains("notification_clicked {\"notificationId\":43,\"actionId\":0}"));
        // JSONObject escapes each "/" as "\/", so the expected string carries the escaped link.
        assertTrue(events.toString(), events.contains("qg_carousel_clicked {\"notificationId\":43,\"image\":\"\","
                + "\"deepLink\":\"https:\\/\\/example.com\\/a\",\"title\":\"A\",\"message\":\"a\"}"));

        // swiping a push away shows the drip push it brought; a tap on that opens its link
        receive("message", "{\"source\":\"QG\",\"type\":\"basic\",\"notificationId\":42,\"title\":\"Hi\",\"message\":\"Body\","
                + "\"qgDripPush\":{\"type\":\"basic\",\"notificationId\":44,\"title\":\"Drip\",\"message\":\"Later\","
                + "\"deepLink\":\"https://example.com/x\",\"qgPayload\":{\"k\":\"v\"}}}");
        // Sending the delete intent stands for the user swiping the push away.
        shadowOf(manager).getNotification(281739).deleteIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        // The deletion's broadcast is handled on the looper and its work is run, after which the
        // drip push is posted.
        runStartedWork();
        Notification drip = shadowOf(manager).getNotification(281739);
        assertEquals("Drip", drip.extras.getString(Notification.EXTRA_TITLE));
        tap(drip.contentIntent);
        assertEquals("https://example.com/x", shadowOf(app).getNextStartedActivity().getDataString());
        // The drip click is tracked with only its notificationId, unlike the carousel click, which
        // also carries an actionId.
        assertTrue(tracked().contains("notification_clicked {\"notificationId\":44}"));

        // both taps reach Dart with the push
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(calls.toString(), calls.stream().anyMatch(call -> call.startsWith("onNotificationClicked ")
                && call.contains("\"notificationId\":43") && call.contains("\"title\":\"C\"")));
        assertTrue(calls.toString(), calls.stream().anyMatch(call -> call.startsWith("onNotificationClicked ")
                && call.contains("\"notificationId\":44") && call.contains("\"title\":\"Drip\"") && call.contains("\"k\":\"v\"")));
    }

    @Test
    public void animatedPushShowsOneImagePerFrame() throws Exception {
        // Two frame images on the local server, each of which must be requested.
        receive("message", "{\"source\":\"QG\",\"type\":\"animation\",\"notificationId\":45,\"title\":\"Hi\",\"message\":\"Body\","
                + "\"animation\":{\"images\":[\"" + base + "/1.png\",\"" + base + "/2.png\"],\"secondsToRun\":1,\"millisecondsToRefresh\":100}}");
        // containsAll compares whole strings, so each image must be requested by its exact path
        // with no query.
        assertTrue(EventUploadJobTest.await(() -> requests.containsAll(List.of("/1.png", "/2.png"))));
    }

    @Test
    public void quickReplyStoresAValidEmailInTheProfileAndRefusesAnInvalidOne() throws Exception {
        QuickReplyActivity activity = Robolectric.buildActivity(QuickReplyActivity.class,
                new Intent(app, QuickReplyActivity.class).putExtra("shareEmail", true)).setup().get();
        EditText input = activity.findViewById(R.id.quickReplyInput);
        View valid = activity.findViewById(R.id.quickReplyValid);
        View invalid = activity.findViewById(R.id.quickReplyInvalid);

        // With no top-level domain the address is refused: the valid button stays hidden and the
        // invalid one shows a toast.
        input.setText("ann@example");
        assertEquals(View.INVISIBLE, valid.getVisibility());
        invalid.performClick();
        assertEquals("E-Mail format is incorrect.", ShadowToast.getTextOfLatestToast());
        assertFalse(SettingsProvider.getInstance(app).eventBatcher.profile.has("qgEmail"));

        input.setText("ann@example.com");
        // A complete address shows the valid button, whose click stores the email and closes the
        // activity.
        assertEquals(View.VISIBLE, valid.getVisibility());
        valid.performClick();
        assertTrue(activity.isFinishing());
        // the config's batch interval is 0: the profile goes up at once (and its cache is cleared)
        assertTrue(EventUploadJobTest.await(
                () -> uploads.stream().anyMatch(upload -> upload.contains("\"qgEmail\":\"ann@example.com\""))));
    }

    @Test
    public void quickReplyRefusesAPhoneNumberThatIsNotAllDigits() throws Exception {
        QuickReplyActivity activity = Robolectric.buildActivity(QuickReplyActivity.class,
                new Intent(app, QuickReplyActivity.class).putExtra("sharePhoneNumber", true)).setup().get();
        EditText input = activity.findViewById(R.id.quickReplyInput);
        View send = activity.findViewById(R.id.quickReplySend);

        // The send button is shown whatever the input; the digit check only runs on the click.
        input.setText("555-010-00");
        assertEquals(View.VISIBLE, send.getVisibility());
        send.performClick();
        assertEquals("Number must be 10 digits long", ShadowToast.getTextOfLatestToast());
        // A refused number leaves the activity open and the profile without a phone number.
        assertFalse(activity.isFinishing());
        assertFalse(SettingsProvider.getInstance(app).eventBatcher.profile.has("qgPhoneNumber"));
    }

    @Test
    public void firstTokenIsRegisteredAndSentInTheProfile() throws Exception {
        // the app's Firebase is set up
        y5.f_2.k(app, "[DEFAULT]", new com.google.firebase.FirebaseOptions("1:1:android:1", "key", null, null, "1", null, "p"));
        // startSession is what makes the SDK fetch a Firebase token.
        new MethodChannel(messenger, "minevel_flutter").invokeMethod("startSession", null);
        assertTrue(EventUploadJobTest.await(() -> PushServiceManager.pushTokens.get(ProviderKey.Firebase) != null));
        String token = PushServiceManager.pushTokens.get(ProviderKey.Firebase);
        // The token has to reach /dback in the profile's gcmId field.
        assertTrue(EventUploadJobTest.await(
                () -> uploads.stream().anyMatch(upload -> upload.contains("\"gcmId\":\"" + token + "\""))));
    }

    @Test
    public void silentPushSchedulesItsJobWhichFetchesUserDetailsWithTheFlagsOfItsEvents() throws Exception {
        // Location permission is granted before the silent push arrives.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        receive("events", "[{\"event\":\"update_geofences\"},{\"event\":\"other\"}]");
        // The silent push should have scheduled a pending job for SilentPushEventJobService.
        JobInfo job = shadowOf(app.getSystemService(JobScheduler.class)).getPendingJob(73635610);
        assertEquals(SilentPushEventJobService.class.getName(), job.getService().getClassName());

        SilentPushEventJobService service = Robolectric.setupService(SilentPushEventJobService.class);
        // The job is started by hand with the scheduled job's id and extras, which carry the
        // events.
        service.onStartJob(new JobParameters(null, null, job.getId(),
                job.getExtras(), null, null, 0, false, false, false, null, null, null));
        // The flags sit between other parameters, hence the "&" on both sides of them.
        assertTrue(EventUploadJobTest.await(() -> requests.stream().anyMatch(
                request -> request.startsWith("/user?") && request.contains("&all=false&important=true&"))));
        // the job ends once its work is done, with nothing to run again
        assertTrue(EventUploadJobTest.await(() -> shadowOf(service).getIsJobFinished()));
        // A finished job that needs no rescheduling shows that the fetch succeeded.
        assertFalse(shadowOf(service).getIsRescheduleNeeded());
    }
}
