/*
 * Builds and posts the Android notification of one push payload (basic, banner, slider, carousel
 * and animation frames, copyText, fetchEmail, fetchPhone). It is posted under the SDK's id 281739
 * on a channel of its own (AIQUA_<channel>_<notificationId>, made like the channel the payload
 * names: po, pho for heads-up, tm or oau), so that it can be removed with its channel. Clicks go to
 * NotificationInterceptionActivity with the push payload under message (a slider/carousel item's
 * with the item's notify://click link), slider/carousel browsing and deletion to
 * NotificationInterceptionProcessor, both with the extras NotificationJobIntentService reads.
 */
package core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.minevel.aiqua.sdk.NotificationInterceptionActivity;
import com.minevel.aiqua.sdk.NotificationInterceptionProcessor;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import image.ImageCache;
import notification.NotificationChannelRegistry;

/**
 * Builds a notification in one show() call, which reads the payload stored by setPayload, so
 * setPayload must come first. show() picks the channel, then sets the texts and images from the
 * payload or its first item, then the click, action, browse and delete intents. Every
 * PendingIntent is gathered into one set, which is stored in the channel registry under
 * NOTIFICATION_ID just before posting. The static requestCodes counter is shared by all instances,
 * so no two PendingIntents from here share a request code.
 */
public final class CampaignNotification {
    /**
     * Every post uses this Android id, so each new notification replaces the one shown before it.
     */
    public static final int NOTIFICATION_ID = 281739;
    /**
     * Intents that differ only in their extras match the same PendingIntent, and with
     * FLAG_UPDATE_CURRENT each one would overwrite the extras of the others. A fresh request code
     * per intent keeps them apart.
     */
    private static final AtomicInteger requestCodes = new AtomicInteger();

    public final Context context;
    public final String type;
    public final NotificationChannelRegistry channelRegistry;
    public JSONObject payload;

    public CampaignNotification(Context context, String type) {
        this.context = context;
        this.type = type;
        this.channelRegistry = NotificationChannelRegistry.factory.getInstance(context);
    }

    /** Keeps a copy, so that a caller changing its object later (an animation frame) changes nothing here. */
    public void setPayload(JSONObject payload) throws JSONException {
        this.payload = new JSONObject(payload.toString());
    }

    /** A first run takes the place of the SDK notification (and its channel) already shown. */
    public static boolean shouldReplaceActive(JSONObject payload) {
        // A payload without firstRun counts as a first run.
        return payload.optBoolean("firstRun", true);
    }

    public void show() {
        long notificationId = payload.optLong("notificationId");
        String baseChannel = payload.optString("channelId", "po");
        // Heads-up only upgrades the default po channel; a payload naming tm or oau keeps that
        // channel even with headsUp set.
        if ("po".equals(baseChannel) && payload.optBoolean("headsUp", false)) {
            baseChannel = "pho";
        }
        String channelId = null;
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // For example, base po with notificationId 42 gives AIQUA_po_42. A payload without
            // notificationId gives 0, so AIQUA_po_0.
            channelId = "AIQUA_" + baseChannel + "_" + notificationId;
            NotificationChannel base = channelRegistry.manager.getNotificationChannel(baseChannel);
            // The importance and name are copied from the base channel when the app has it.
            // Otherwise pho gets high importance and any other base gets the default. Creating a
            // channel id that already exists does not change its importance.
            int importance = base != null ? base.getImportance()
                    : "pho".equals(baseChannel) ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_DEFAULT;
            CharSequence name = base != null ? base.getName() : baseChannel;
            channelRegistry.manager.createNotificationChannel(new NotificationChannel(channelId, name, importance));
            builder = new Notification.Builder(context, channelId);
        } else {
            builder = new Notification.Builder(context);
            // Before Android O there are no channels, so heads-up is asked for through the
            // builder's priority.
            if ("pho".equals(baseChannel)) {
                builder.setPriority(Notification.PRIORITY_HIGH);
            }
        }

        JSONArray items = payload.optJSONArray(type);
        // Only the first item of the array under the type's key feeds the title, message and
        // image; the payload's pos only drives the browse links.
        JSONObject item = items != null ? items.optJSONObject(0) : null;
        String title = payload.optString("title");
        String message = payload.optString("message");
        // Title and message are both taken from the item once it has a title. A message missing
        // from the item then becomes "" rather than the payload's.
        if (item != null && item.has("title")) {
            title = item.optString("title");
            message = item.optString("message");
        }
        int icon = context.getApplicationInfo().icon;
        // An app without an icon falls back to a platform icon, since a notification needs a small
        // icon.
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true);

        Bitmap largeIcon = loadImage(payload.optString("iconImage"));
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
        // With an item, only its image is used. Otherwise contentImageUrl is tried first, then
        // bigImageUrl, then imageUrl.
        String imageUrl = item != null ? item.optString("image") : payload.optString("contentImageUrl",
                payload.optString("bigImageUrl", payload.optString("imageUrl")));
        Bitmap picture = loadImage(imageUrl);
        // Without a decodable picture, the message is shown as expanded text instead.
        if (picture != null) {
            builder.setStyle(new Notification.BigPictureStyle().bigPicture(picture).setSummaryText(message));
        } else {
            builder.setStyle(new Notification.BigTextStyle().bigText(message));
        }

        Set<PendingIntent> intents = new HashSet<>();
        Intent click = extras(new Intent(context, NotificationInterceptionActivity.class), notificationId, channelId);
        click.setAction("notification_clicked");
        if (item != null) {
            click.putExtra("deepLink", itemLink(item));
        } else if (payload.has("deepLink")) {
            click.putExtra("deepLink", payload.optString("deepLink"));
        }
        // These flags tell the activity what the click should do for copyText, fetchEmail and
        // fetchPhone; QuickReplyActivity reads shareEmail and sharePhoneNumber.
        if ("copyText".equals(type)) {
            click.putExtra("copyCode", true);
        } else if ("fetchEmail".equals(type)) {
            click.putExtra("shareEmail", true);
        } else if ("fetchPhone".equals(type)) {
            click.putExtra("sharePhoneNumber", true);
        }
        PendingIntent content = activity(click);
        intents.add(content);
        builder.setContentIntent(content);

        JSONArray actions = payload.optJSONArray("actions");
        for (int i = 0; actions != null && i < actions.length(); i++) {
            JSONObject action = actions.optJSONObject(i);
            if (action == null) {
                continue;
            }
            Intent intent = extras(new Intent(context, NotificationInterceptionActivity.class), notificationId, channelId);
            intent.setAction("notification_clicked");
            // An action without an id is named by its index, so an unnamed second action becomes
            // "1".
            intent.putExtra("actionId", action.optString("id", String.valueOf(i)));
            if (action.has("deepLink")) {
                intent.putExtra("deepLink", action.optString("deepLink"));
            }
            PendingIntent pending = activity(intent);
            intents.add(pending);
            builder.addAction(new Notification.Action.Builder(0, action.optString("text"), pending).build());
        }
        if (items != null && ("slider".equals(type) || "carousel".equals(type))) {
            int pos = payload.optInt("pos");
            // The positions are simply one less and one more than the payload's pos: pos 0 gives
            // prev -1 and next 1, and nothing here wraps or checks the range.
            PendingIntent prev = browse(notificationId, channelId, "prev", pos - 1);
            PendingIntent next = browse(notificationId, channelId, "next", pos + 1);
            intents.add(prev);
            intents.add(next);
            builder.addAction(new Notification.Action.Builder(0, "Prev", prev).build());
            builder.addAction(new Notification.Action.Builder(0, "Next", next).build());
        }

        Intent deleted = extras(new Intent(context, NotificationInterceptionProcessor.class), notificationId, channelId);
        deleted.setAction("notification_deleted");
        // Deletion goes to a broadcast receiver rather than an activity, so swiping the
        // notification away opens nothing.
        PendingIntent delete = PendingIntent.getBroadcast(context, requestCodes.incrementAndGet(), deleted,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        intents.add(delete);
        builder.setDeleteIntent(delete);

        // Holding the registry's lock makes storing the intent set and posting one step, so a
        // concurrent show cannot slip between them.
        synchronized (channelRegistry) {
            channelRegistry.pendingIntents.put(NOTIFICATION_ID, intents);
            channelRegistry.manager.notify(NOTIFICATION_ID, builder.build());
        }
    }

    private Intent extras(Intent intent, long notificationId, String channelId) {
        intent.putExtra("notificationId", notificationId);
        intent.putExtra("androidNotificationId", NOTIFICATION_ID);
        intent.putExtra("androidNotificationChannelId", channelId);
        // qgPayload is flattened into string extras. A nested object or array is passed as its
        // JSON text, and a number such as 8 as "8".
        JSONObject qgPayload = payload.optJSONObject("qgPayload");
        if (qgPayload != null) {
            Bundle bundle = new Bundle();
            Iterator<String> keys = qgPayload.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                bundle.putString(key, qgPayload.optString(key));
            }
            intent.putExtra("qgPayload", bundle);
        }
        return intent;
    }

    private PendingIntent activity(Intent intent) {
        // NEW_TASK is needed because the activity is started from the notification, outside any
        // existing task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("message", payload.toString());
        return PendingIntent.getActivity(context, requestCodes.incrementAndGet(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private PendingIntent browse(long notificationId, String channelId, String direction, int pos) {
        Intent intent = extras(new Intent(context, NotificationInterceptionProcessor.class), notificationId, channelId);
        intent.setAction("notification_browsed");
        intent.putExtra("deepLink", new Uri.Builder().scheme("notify").authority(direction)
                .appendQueryParameter("pos", String.valueOf(pos)).build().toString());
        return PendingIntent.getBroadcast(context, requestCodes.incrementAndGet(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** The notify://click link of a slider/carousel item: what processDeepLink reads of its click. */
    private String itemLink(JSONObject item) {
        Uri.Builder link = new Uri.Builder().scheme("notify").authority("click")
                .appendQueryParameter("deepLink", item.optString("deepLink", "home"))
                .appendQueryParameter("pos", String.valueOf(item.optInt("pos")))
                .appendQueryParameter("closeNotificationOnItemClick",
                        String.valueOf(payload.optBoolean("closeNotificationOnItemClick")));
        // Only a carousel link also carries the item's image, title and message, along with its
        // type.
        if ("carousel".equals(type)) {
            link.appendQueryParameter("type", type)
                    .appendQueryParameter("image", item.optString("image"))
                    .appendQueryParameter("title", item.optString("title"))
                    .appendQueryParameter("message", item.optString("message"));
        }
        return link.build().toString();
    }

    /** The image from the SDK's image cache (downloaded when missing), or null. */
    private Bitmap loadImage(String url) {
        File file = ImageCache.instance.getFile(context, url);
        // decodeFile gives null for a file it cannot decode, which leaves the notification without
        // that image.
        return file != null ? BitmapFactory.decodeFile(file.getPath()) : null;
    }
}
