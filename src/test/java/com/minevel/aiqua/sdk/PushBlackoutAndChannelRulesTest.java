package com.minevel.aiqua.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A push is held back while the device's local time is inside its blackout window (also one that
 * runs over midnight), and a heads-up push of the po channel goes out on pho, so only when pho is on.
 */
@RunWith(RobolectricTestRunner.class)
public class PushBlackoutAndChannelRulesTest {

    @Test
    public void pushIsHeldInsideItsBlackoutWindowAndHeadsUpTakesThePhoChannel() {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("po", "po", NotificationManager.IMPORTANCE_DEFAULT));
        manager.createNotificationChannel(new NotificationChannel("pho", "pho", NotificationManager.IMPORTANCE_HIGH));
        NotificationJobIntentService service = Robolectric.setupService(NotificationJobIntentService.class);
        TimeZone zone = TimeZone.getDefault();
        try {
            pinLocalTime(23, 30);
            assertNull(push(service, manager, 101, ",\"blackout\":{\"start\":\"23:00\",\"end\":\"01:00\"}"));
            assertEquals("AIQUA_po_102", push(service, manager, 102, ",\"blackout\":{\"start\":\"23:45\",\"end\":\"06:00\"}"));
            assertNull(push(service, manager, 103, ",\"blackout\":{\"start\":\"22:00\",\"end\":\"23:40\"}"));
            assertEquals("AIQUA_po_104", push(service, manager, 104, ",\"blackout\":{\"start\":\"08:00\",\"end\":\"23:30\"}"));
            pinLocalTime(0, 30);
            assertNull(push(service, manager, 105, ",\"blackout\":{\"start\":\"23:00\",\"end\":\"01:00\"}"));
            assertEquals("AIQUA_po_106", push(service, manager, 106, ",\"blackout\":{\"start\":\"01:00\",\"end\":\"23:00\"}"));
        } finally {
            TimeZone.setDefault(zone);
        }

        assertEquals("AIQUA_pho_107", push(service, manager, 107, ",\"headsUp\":true"));
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("AIQUA_pho_107").getImportance());
        // with pho gone, a heads-up push is not shown though po is on
        manager.deleteNotificationChannel("pho");
        assertNull(push(service, manager, 108, ",\"headsUp\":true"));
        assertEquals("AIQUA_po_109", push(service, manager, 109, ""));
    }

    /** Makes the device's local time now read hour:minute. */
    private static void pinLocalTime(int hour, int minute) {
        long day = 24 * 60 * 60 * 1000L;
        long offset = (hour * 60 + minute) * 60 * 1000L - Math.floorMod(System.currentTimeMillis(), day);
        TimeZone.setDefault(new SimpleTimeZone((int) (Math.floorMod(offset + day / 2, day) - day / 2), "Pinned"));
    }

    /** The channel of the push shown for the message, or null when none is shown. */
    private static String push(NotificationJobIntentService service, NotificationManager manager, long id, String extra) {
        manager.cancelAll();
        service.onHandleWork(new Intent(RuntimeEnvironment.getApplication(), NotificationJobIntentService.class)
                .setAction("QG").putExtra("message", "{\"source\":\"QG\",\"type\":\"basic\",\"notificationId\":" + id
                        + ",\"title\":\"Hi\",\"message\":\"Body\",\"channelId\":\"po\"" + extra + "}"));
        Notification notification = shadowOf(manager).getNotification(281739);
        return notification == null ? null : notification.getChannelId();
    }
}
