package com.minevel.aiqua.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @Test
    public void pushMessageIsPostedOnItsChannelWithTheTrampolineExtras() {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("po", "po", NotificationManager.IMPORTANCE_DEFAULT));

        NotificationJobIntentService service = Robolectric.setupService(NotificationJobIntentService.class);
        service.onHandleWork(new Intent(app, NotificationJobIntentService.class).setAction("QG").putExtra("message",
                "{\"source\":\"QG\",\"type\":\"basic\",\"notificationId\":42,\"title\":\"Hi\","
                        + "\"message\":\"Body\",\"channelId\":\"po\",\"deepLink\":\"https://example.com/x\"}"));

        Notification notification = shadowOf(manager).getNotification(281739);
        assertNotNull(notification);
        assertEquals("AIQUA_po_42", notification.getChannelId());
        assertEquals("Hi", notification.extras.getString(Notification.EXTRA_TITLE));
        Intent click = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NotificationInterceptionActivity.class.getName(), click.getComponent().getClassName());
        assertEquals(42L, click.getLongExtra("notificationId", 0));
        assertEquals("AIQUA_po_42", click.getStringExtra("androidNotificationChannelId"));
        assertEquals("https://example.com/x", click.getStringExtra("deepLink"));
        Intent deleted = shadowOf(notification.deleteIntent).getSavedIntent();
        assertEquals(NotificationInterceptionProcessor.class.getName(), deleted.getComponent().getClassName());
        assertEquals("notification_deleted", deleted.getAction());
    }
}
