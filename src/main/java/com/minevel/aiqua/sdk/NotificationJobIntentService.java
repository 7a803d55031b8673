package com.minevel.aiqua.sdk;

import tasks.DispatchRunnable;

import app.bridge2.DeviceInfoCollector;

import campaign.AnimationTask;
import core.CampaignNotification;
import campaign.DeviceServices;
import campaign.SdkUtils;
import core.TimestampFormatter;
import campaign.TrackingConstants;
import campaign.SettingsProvider;

import app.sdk.SdkHelper;

import notification.BlackoutResult;
import notification.NotificationChannelRegistry;
import compat.NotificationUtils;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import logging.DebugLogHandler;
import core.Logger3;

import g0.j;
import g0.x_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import image.ImageCache;

import consent.ConsentSettings;

/**
 * Instance methods read the context field, which only onHandleWork sets, so they must run after
 * it. The static helpers take their Context as a parameter instead.
 */
public class NotificationJobIntentService extends j {

    /**
     * Holds the service itself once work starts, so instance helpers that use this.context see the
     * running service.
     */
    public Context context;

    /**
     * Set just before an AnimationTask starts. cancelNotification, displayDripPushIfAny and each
     * non-animation display in processMessage clear it. It is volatile, so writes made on one
     * thread are seen by the others.
     */
    public static volatile boolean animationRunning = false;

    /**
     * In-memory copy of the slider/carousel frames that displaySliderOrCarousel builds. The same
     * JSON is also written to the "notificationList" preference, and getNotificationList reloads
     * it from there while this field is null.
     */
    public static JSONArray notificationList;

    /**
     * Routes the work: a push to show (QG), a user-details request, a deleted notification (drip
     * push), a slider/carousel frame, a notify:// link of a notification, else a notification click.
     */
    @Override
    protected void onHandleWork(Intent intent) {
        // Set before any branch runs, because processMessage, displayDripPushIfAny and
        // processDeepLink all read this.context.
        context = this;
        String action = intent.getAction();
        // Every branch runs inside this try, and Throwable is caught, so a failure in one work
        // item is logged with its intent and goes no further.
        try {
            if ("QG".equals(action)) {
                processMessage(intent.getExtras());
            } else if ("get_user_details".equals(action)) {
                Bundle request = new Bundle();
                // The request holds nothing but a "type" of "get_user_details". Because it has no
                // "location" key, the location part in processMessage is asked for without
                // permission to include location.
                request.putString("message", new JSONObject().put("type", "get_user_details").toString());
                processMessage(request);
            } else if ("notification_deleted".equals(action)) {
                displayDripPushIfAny(context, intent.getExtras());
            } else if ("displayCorrespondingFrame".equals(action)) {
                // A missing "pos" extra gives frame 0, and displayCorrespondingFrame wraps any
                // other value into range.
                displayCorrespondingFrame(intent.getIntExtra("pos", 0));
            } else if (intent.hasExtra("deepLink")
                    && "notify".equals(Uri.parse(intent.getStringExtra("deepLink")).getScheme())) {
                // Only a "notify" scheme takes this path. A deepLink extra with any other scheme,
                // or no deepLink at all, falls through to handleNotificationIntent.
                processDeepLink(context, intent);
            } else {
                // Covers ordinary notification clicks and action buttons, including the copy-code,
                // share-email and share-phone cases.
                handleNotificationIntent(context, intent);
            }
        } catch (Throwable e) {
            Logger3.logger.error(e, "handle work failed: %s", intent);
        }
    }

    /** Shows the slider/carousel frame at pos (wrapping around) of the stored notification list. */
    public final void displayCorrespondingFrame(int pos) throws Exception {
        // The list can come from the static field or, in a fresh process, from the
        // "notificationList" preference. A null or empty list shows nothing.
        JSONArray frames = getNotificationList();
        if (frames == null || frames.length() == 0) {
            return;
        }
        // Adding the length back makes negative positions wrap. For 3 frames, pos -1 gives ((-1 %
        // 3) + 3) % 3 = 2, and pos 4 gives 1.
        JSONObject frame = frames.getJSONObject(((pos % frames.length()) + frames.length()) % frames.length());
        CampaignNotification cn = new CampaignNotification(context, frame.optString("type"));
        cn.setPayload(frame);
        cn.show();
    }

    /**
     * Creates one CampaignNotification per entry in the "images" array under the section named by
     * "type", each with that entry as contentImageUrl. A missing section or array throws
     * NullPointerException.
     */
    public static ArrayList createImageNotifications(Context context, JSONObject obj) throws Exception {
        String type = obj.optString("type");
        JSONArray images = obj.optJSONObject(type).optJSONArray("images");
        // The list is sized to the number of images, since each image yields exactly one
        // notification.
        ArrayList images_notifications = new ArrayList(images.length());
        for (int i = 0; i < images.length(); i++) {
            CampaignNotification cn = new CampaignNotification(context, type);
            JSONObject imageObj = obj;
            imageObj.put("contentImageUrl", images.get(i));
            cn.setPayload(obj);
            images_notifications.add(cn);
        }
        return images_notifications;
    }

    /**
     * Asks the system to collapse open system dialogs, such as the notification shade, before an
     * activity starts.
     */
    public static void closeSystemDialogs(Context ctx) {
        // The platform restricts this broadcast for apps targeting Android 12 (S) and later, so it
        // is skipped for them.
        if (ctx.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.S) {
            return;
        }
        ctx.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    /**
     * The payload's "type" picks the CampaignNotification variant. Both the normal basic path and
     * the fallback path in processMessage display through here.
     */
    public final void displayBasicNotification(JSONObject payloadObj) throws Exception {
        CampaignNotification cn = new CampaignNotification(context, payloadObj.optString("type"));
        cn.setPayload(payloadObj);
        cn.show();
    }

    /**
     * Records the display time under "lastNotification" for every call. The
     * "notification_displayed" event is tracked only when firstRun is absent or true, so a
     * replayed payload does not count twice.
     */
    public final void markNotificationDisplayed(JSONObject payloadObject) throws JSONException {
        boolean isFirstRun = payloadObject.optBoolean("firstRun", true);
        // getLong throws when "notificationId" is missing. processMessage then treats this as a
        // display failure.
        long notificationId = payloadObject.getLong("notificationId");
        SdkUtils.saveNotificationTime(notificationId, context, "lastNotification");
        if (isFirstRun) {
            JSONObject sendReceiptPayloadObject = new JSONObject();
            sendReceiptPayloadObject.put("notificationId", notificationId);
            SettingsProvider.getInstance(context).trackEventWithData("notification_displayed", sendReceiptPayloadObject);
        }
    }

    /**
     * Builds one frame per item of the array stored under the payload's type key. Each frame is a
     * full copy of the payload, with its own click link and a window of items starting at that
     * index. All frames are saved for displayCorrespondingFrame, and frame 0 is shown first.
     */
    public final void displaySliderOrCarousel(JSONObject payloadObject) throws Exception {
        JSONObject innerObject;
        JSONObject innerPayloadObject;
        JSONArray innerObjectArray = new JSONArray();
        String keyToReach = payloadObject.optString("type");
        JSONArray keyToReachArray = payloadObject.optJSONArray(keyToReach);
        // Every type other than "slider" is treated as a carousel here. A slider frame holds 1
        // item and a carousel frame holds 3.
        int payloadSize = keyToReach.equalsIgnoreCase("slider") ? 1 : 3;
        boolean closeNotificationOnItemClick = payloadObject.optBoolean("closeNotificationOnItemClick");
        // If the payload has no array under its type key, this line throws. processMessage then
        // shows its basic fallback notification.
        for (int i = 0; i < keyToReachArray.length(); i++) {
            // The round trip through a string makes a deep copy, so writing pos, deepLink and
            // items into one frame leaves the original payload and the other frames unchanged.
            innerObject = new JSONObject(payloadObject.toString());

            innerObject.put("pos", i);

            String deepLinkAfterClick = innerObject.optString("deepLink", "home");
            final String deepLink
                    = new Uri.Builder()
                    .scheme("notify")
                    .authority("click")
                    .appendQueryParameter("deepLink", deepLinkAfterClick)
                    .appendQueryParameter("pos", String.valueOf(i))
                    .appendQueryParameter("head", String.valueOf(true))
                    .appendQueryParameter("closeNotificationOnItemClick", String.valueOf(closeNotificationOnItemClick))
                    .build()
                    .toString();
            innerObject.put("deepLink",deepLink);

            JSONArray payloadArray = new JSONArray();
            for (int j = 0; j < payloadSize; j++) {
                // The window wraps around the item list. With 4 items, the carousel frame at i = 3
                // shows items 3, 0 and 1.
                int pos = (i + j) % keyToReachArray.length();
                innerPayloadObject = keyToReachArray.getJSONObject(pos);
                String imageUrl = innerPayloadObject.optString("image");
                // Images are requested ahead of time so each frame's pictures are already in
                // ImageCache when that frame is drawn.
                ImageCache.instance.preload(context, imageUrl);
                // Each item records its own index in the full list, which lets a shown frame tell
                // which item is which.
                innerPayloadObject.put("pos", pos);
                payloadArray.put(j, innerPayloadObject);
            }

            innerObject.put(keyToReach, payloadArray);
            // The result depends only on the original carousel array. It is true as soon as any
            // item has a non-empty title or message.
            boolean isCarouselV2 = false;
            if ("carousel".equalsIgnoreCase(payloadObject.optString("type"))) {
                JSONArray carouselArray = payloadObject.optJSONArray("carousel");
                if (carouselArray != null) {
                    for (int k = 0; k < carouselArray.length(); k++) {
                        JSONObject carouselObj = carouselArray.getJSONObject(k);
                        String title = carouselObj.optString("title");
                        String message = carouselObj.optString("message");

                        if (!title.isEmpty() || !message.isEmpty()) {
                            isCarouselV2 = true;
                            break;
                        }
                    }
                }
            }
            innerObject.put("isCarouselV2", isCarouselV2);

            // The icon image is copied again only when the payload has one.
            if (payloadObject.has("iconImage")) {
                innerObject.put("iconImage", payloadObject.getString("iconImage"));
            }

            innerObjectArray.put(innerObject);
        }
        Logger3.logger.debug("JSONArray: %s ", innerObjectArray);

        //Save in shared preference to use later
        SdkUtils.setStringPreference(context, "notificationList", innerObjectArray.toString());
        // Filled at the same time as the preference, so getNotificationList returns this array
        // without reading preferences again in this process.
        NotificationJobIntentService.notificationList = innerObjectArray;
        Logger3.logger.debug(innerObjectArray.toString());

        // The type stays the payload's own type for every frame, matching the notifications that
        // displayCorrespondingFrame builds later.
        CampaignNotification cn = new CampaignNotification(context, payloadObject.optString("type"));

        // On Android 8.0 (O) and later, when shouldReplaceActive approves, each active
        // notification using CampaignNotification.NOTIFICATION_ID has its channel passed to
        // registry.removeChannel before the new frame appears.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && CampaignNotification.shouldReplaceActive(payloadObject)) {
            NotificationChannelRegistry registry = cn.channelRegistry;
            StatusBarNotification[] activeNotifications = registry.manager.getActiveNotifications();
            List<StatusBarNotification> filtered = new ArrayList();
            for (StatusBarNotification active : activeNotifications) {
                // Only notifications posted with the shared NOTIFICATION_ID are picked. Other
                // notifications of the app keep their channels.
                if (active.getId() == CampaignNotification.NOTIFICATION_ID) {
                    filtered.add(active);
                }
            }

            for (StatusBarNotification notification : filtered) {
                String channelId = notification.getNotification().getChannelId();
                registry.removeChannel(channelId);
            }
        }

        // Frame 0 is the one for index 0, with items 0, 1 and 2 for a carousel of at least 3
        // items.
        cn.setPayload(getNotificationList().getJSONObject(0));
        cn.show();
    }

    /**
     * Helper to cancel existing notifications
     */
    public static void cancelNotification(final Context context, int androidNotificationId) {
        // Clearing the flag here means that after a cancel, the next animation push starts a new
        // AnimationTask instead of being logged as already running.
        NotificationJobIntentService.animationRunning = false;
        NotificationChannelRegistry registry = NotificationChannelRegistry.factory.getInstance(context);
        // Holds the registry's lock so the read, cancel and remove of this id's pending intents
        // happen together while other code holding that lock waits.
        synchronized (registry) {
            Set<PendingIntent> pendingIntents = (Set<PendingIntent>) registry.pendingIntents.get(androidNotificationId);
            Logger3.logger.debug("cancel notification: %d, %d", androidNotificationId,
                    pendingIntents != null ? pendingIntents.size() : 0);
            // The notification is cancelled even when no pending intents were recorded for its id.
            registry.manager.cancel(androidNotificationId);
            if (pendingIntents != null) {
                for (PendingIntent pendingIntent : pendingIntents) {
                    // Each cancel has its own try, so one failing PendingIntent is logged and the
                    // rest are still cancelled.
                    try {
                        pendingIntent.cancel();
                    } catch (Throwable e) {
                        Logger3.logger.error(e, "cancel PendingIntent failed: %s", pendingIntent);
                    }
                }
            }
            // Drops the entry, so a later cancel of the same id finds nothing and cancels only the
            // notification.
            registry.pendingIntents.remove(Integer.valueOf(androidNotificationId));
        }
    }

    /**
     * Helper to log carousel clicked event
     */
    public static void logCarouselClicked(Context context, long notificationId, String imageUrl,
                                          String deepLink, String title, String message, Bundle payload) {
        // Builds the "qg_carousel_clicked" event data from the notification id plus each argument
        // that is not null. A JSONException only gets logged, so the click path goes on.
        try {
            JSONObject data = new JSONObject();
            data.put("notificationId", notificationId);
            if (imageUrl != null) {
                data.put("image", imageUrl);
            }
            if (deepLink != null) {
                data.put("deepLink", deepLink);
            }
            if (title != null) {
                data.put("title", title);
            }
            if (message != null) {
                data.put("message", message);
            }
            if (payload != null) {
                // Payload keys are added last, so a bundle key such as "title" replaces the value
                // passed in as an argument.
                for (String key : payload.keySet()) {
                    data.put(key, payload.get(key));
                }
            }
            SettingsProvider.getInstance(context).trackEventWithData("qg_carousel_clicked", data);
        }
        catch (JSONException e) {
            Logger3.logger.error(e, "Log carousel clicked event exception");
        }
    }

    /**
     * Builds a component for this class and hands the intent over while holding the j.f lock. Any
     * failure is logged and reported through trackException and never reaches the caller.
     */
    public static void enqueueIntent(Context context, Intent intent) {
        // Every intent uses the same job id, 1000.
        int jobId = 1000;
        try {
            Class cls = NotificationJobIntentService.class;

            ComponentName cn = new ComponentName(context, (Class<?>) cls);
            synchronized (j.f) {
                x_2 we = j.b(context, cn, true, jobId);
                we.b(jobId);
                we.a(intent);
            }
            Logger3.logger.debug("enqueue work: %d, %s", jobId, intent);
        }
        catch (Throwable e) {
            // The warning and the exception report both include the job id and intent, so lost
            // follow-up work is still visible.
            Logger3.logger.warn(e, "failed to enqueue work: %d, %s", jobId, intent);
            SettingsProvider.getInstance(context).trackException(SdkUtils.buildErrorJson(context, e));
        }
    }

    /**
     * Opens deepLinkAfterClick with ACTION_VIEW. When it is null, the app's own launch intent is
     * used instead, and qgPayload is attached as extras either way.
     */
    public static void displayDeepLink(Context context, Bundle payload, String deepLinkAfterClick) {
        Logger3.logger.debug("Inside display deepLink");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (deepLinkAfterClick != null) {
            Logger3.logger.debug("%s - %s", "deepLink", deepLinkAfterClick);
            intent.setData(Uri.parse(deepLinkAfterClick));
        } else {
            PackageManager manager = context.getPackageManager();
            // getLaunchIntentForPackage returns null when the package has no launcher activity,
            // and the null check below then skips the start.
            intent = manager.getLaunchIntentForPackage(context.getApplicationContext().getPackageName());
        }
        // Nothing is started when intent is null, so no dialogs are closed either.
        if (intent != null) {
            if (payload != null) {
                intent.putExtras(payload);
            }
            // NEW_TASK is required because this context is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            closeSystemDialogs(context);
            context.startActivity(intent);
            Logger3.logger.debug("End of display deepLink");
        }
    }

    /**
     * Handles a click on a notification or one of its action buttons. It clears the notification
     * unless the action keeps it, reports the click, and then does one of these: copies a code,
     * opens QuickReplyActivity, or opens the deep link or the app.
     */
    public static void handleNotificationIntent(Context context, Intent intent) {
        int androidNotificationId = intent.getIntExtra("androidNotificationId", CampaignNotification.NOTIFICATION_ID);

        // Share-phone, persistent share-email, copy-code and persistent copy actions leave the
        // notification on screen. Every other click cancels it and, on Android 8.0 (O) and later,
        // removes its channel when one is named.
        if( (!intent.getBooleanExtra("sharePhoneNumber", false) &&
                (!intent.getBooleanExtra("shareEmailPersistent", false)))
                &&!intent.getBooleanExtra("copyCode", false) &&
                !intent.getBooleanExtra("copyPersistent", false)) {
            cancelNotification(context, androidNotificationId);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String notificationChannelId = intent.getStringExtra( "androidNotificationChannelId");
                if (notificationChannelId != null) {
                    NotificationChannelRegistry registry = NotificationChannelRegistry.factory.getInstance(context);
                    registry.removeChannel(notificationChannelId);
                }
            }
        }

        final String action = intent.getAction();
        JSONObject payload = new JSONObject();
        try {
            // A missing "notificationId" extra gives 0, and that value is stored as the last
            // clicked notification and put in the payload.
            long notificationId = intent.getLongExtra("notificationId", 0);
            payload.put("notificationId", notificationId);
            SdkUtils.setLastClickNotification(context, notificationId);
            // The click is passed on with the notification JSON parsed from the "message" extra. A
            // parse failure jumps to the catch below and skips the rest of the handling.
            SettingsProvider.getInstance(context).notifyNotificationClicked(new JSONObject(intent.getStringExtra("message")));

            if (intent.hasExtra("actionId")) {
                payload.put("actionId", intent.getStringExtra("actionId"));
            }

            // Share-email opens QuickReplyActivity with a copy of all the click's extras, and the
            // activity is reordered to the front if it already exists.
            if (intent.getBooleanExtra("shareEmail", false)) {
                Intent intentToActivity = new Intent(context, QuickReplyActivity.class);
                Set<String> keySet = intent.getExtras().keySet();
                for (String key : keySet) {
                    Logger3.logger.debug("inside nip- key: %s value: %s", key, intent.getExtras().get(key));
                }
                intentToActivity.putExtras(intent.getExtras());
                intentToActivity.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intentToActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                closeSystemDialogs(context);
                context.startActivity(intentToActivity);
            }

            // Share-phone does the same as share-email, but only when the intent has extras to
            // forward.
            if (intent.getBooleanExtra("sharePhoneNumber", false)) {
                Intent intentToActivity = new Intent(context, QuickReplyActivity.class);
                if (intent.getExtras() != null) {
                    Set<String> keySet = intent.getExtras().keySet();
                    for (String key : keySet) {
                        Logger3.logger.debug("inside nip- key: %s value: %s", key, intent.getExtras().get(key));
                    }
                    intentToActivity.putExtras(intent.getExtras());
                    intentToActivity.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    intentToActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    closeSystemDialogs(context);
                    context.startActivity(intentToActivity);
                }
            }

            // The copy-code path runs only when both copyCode and qgPayload are present. Without
            // qgPayload the click falls to the else branch and opens the deep link instead.
            if (intent.getBooleanExtra("copyCode", false) && intent.hasExtra("qgPayload")) {
                final ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText("qgTextToCopy", intent.getBundleExtra("qgPayload").getString("qgTextToCopy")));
                    Bundle qgPayload = intent.getBundleExtra("qgPayload");
                    if (qgPayload != null) {
                        // The payload is passed to a DispatchRunnable scheduled on the main
                        // thread.
                        SdkHelper.runOnMainThread(new DispatchRunnable(context, 18, qgPayload));
                    }
                    // Here the event is logged only for a non-null action. The else branch below
                    // tracks the action without that check.
                    if (action != null) {
                        SettingsProvider.getInstance(context).trackEventWithData(action, payload);
                    } else {
                        Logger3.logger.debug("log copy code action but is null");
                    }
                } else {
                    Logger3.logger.warn("copy code but no clipboard service");
                }
            } else {
                // Share and poll clicks still record their action here before the early returns
                // below.
                SettingsProvider.getInstance(context).trackEventWithData(action, payload);
                // hasExtra is used, so any share-email or share-phone extra ends the handling
                // here, even one set to false, and no deep link opens.
                if (intent.hasExtra("shareEmail") || intent.hasExtra("sharePhoneNumber")) {
                    return;
                }
                boolean poll = intent.getBooleanExtra("poll", false);
                // A poll answer given through an action button is only recorded and does not open
                // anything.
                if (intent.hasExtra("actionId") && poll) {
                    return;
                }
                // With no deepLink extra, displayDeepLink launches the app's own launch activity.
                String deepLinkAfterClick = intent.hasExtra("deepLink") ? intent.getStringExtra("deepLink") : null;
                Bundle qgPayload = intent.hasExtra("qgPayload") ? intent.getBundleExtra("qgPayload") : null;
                displayDeepLink(context, qgPayload, deepLinkAfterClick);
            }
        } catch (Throwable e) {
            Logger3.logger.warn(e, "handle deep link from intent failed: %s", intent);
        }
    }

    /**
     * Parses the "message" JSON and records receipts. Supported first-run payloads are stored,
     * then the message goes down one of three paths: user-details request, local-debug switch, or
     * display. The display path stops early, through the labelled block, for duplicates, blackout,
     * expiry, disabled channels or an incompatible network. A null bundle does nothing.
     */
    public final void processMessage(Bundle payload) throws Exception  {
        if (payload != null) {
            String strMessage = payload.getString("message");
            // With no source key the push counts as "aiq_source_fcm". Only
            // "aiq_source_push_booster" changes what sendReceipt tracks.
            String Source_Key = payload.getString("aiq_push_source_key", "aiq_source_fcm");
            Logger3.logger.debug("Message processing started");
            JSONObject payloadObject = new JSONObject(strMessage);
            // A basic drip push nested in the message is saved to the "dpm" preference and its
            // images are preloaded. displayDripPushIfAny sends it as a new "QG" intent when the
            // notification is later deleted.
            JSONObject qgDripPushObj = payloadObject.optJSONObject("qgDripPush");
            if (qgDripPushObj != null) {
                String qgDripPushType = qgDripPushObj.optString("type", "");
                if ("basic".equalsIgnoreCase(qgDripPushType)) {
                    String imageUrl = qgDripPushObj.optString("imageUrl", "");
                    if (!imageUrl.isEmpty()) {
                        ImageCache.instance.preload(context, imageUrl);
                    }
                    String bigImageUrl = qgDripPushObj.optString("bigImageUrl", "");
                    if (!bigImageUrl.isEmpty()) {
                        ImageCache.instance.preload(context, bigImageUrl);
                    }
                    String qgDripPush = qgDripPushObj.toString();
                    SdkUtils.setStringPreference(context, "dpm", qgDripPush);
                    // displayDripPushIfAny reads this static flag and sends the saved drip push
                    // only while it is true.
                    SettingsProvider.notificationClicked = true;
                }
            }
            String type = payloadObject.optString("type");
            // Types in PUSH_TYPES still get a receipt with their blackout and expiry state, but
            // nothing is stored or shown.
            if (SdkUtils.isOneOf(type, TrackingConstants.PUSH_TYPES)) {
                Logger3.logger.info("This push type (" + type
                        + ") is not supported.");
                long displayTime = System.currentTimeMillis();
                sendReceipt(payloadObject, Source_Key, displayTime,
                        SdkUtils.getBlackoutStatus(payloadObject, displayTime),
                        SdkUtils.checkExpiration(payloadObject, displayTime));
                return;
            }
            // When the "pushNotificationStorageEnabled" preference is true, payloads are stored
            // even if they have no expiry, and stored entries are never dropped for being expired.
            boolean isEnabled = SdkUtils.getBooleanPreference(context, "pushNotificationStorageEnabled", false);
            if (SdkUtils.isOneOf(type, "basic", "banner", "carousel",
                    "slider", "animation", "copyText", "fetchEmail", "fetchPhone")) {
                if (payloadObject.optBoolean("firstRun", true)) {
                    // A first-run payload is stored if it has a non-null "expiry" or storage is
                    // enabled.
                    if (!payloadObject.isNull("expiry") || isEnabled) {
                        Context context = this.context;
                        JSONObject dataToSave = payloadObject;
                        // Store a copy without the system keys of qgPayload
                        try {
                            JSONObject qgPayloadObj = payloadObject.optJSONObject("qgPayload");

                            if (qgPayloadObj != null) {
                                boolean containsKey = false;
                                // The loop stops at the first QG_HINT_KEYS entry found in
                                // qgPayload. When there is none, the payload is stored as it is,
                                // with no copy.
                                for (String strKey : TrackingConstants.QG_HINT_KEYS) {
                                    containsKey = qgPayloadObj.has(strKey);
                                    if (containsKey) {
                                        break;
                                    }
                                }
                                if (containsKey) {
                                    // Both the payload and qgPayload are copied through strings
                                    // before any keys are removed, so the object shown later keeps
                                    // its full qgPayload.
                                    dataToSave = new JSONObject(payloadObject.toString());
                                    qgPayloadObj = new JSONObject(qgPayloadObj.toString());
                                    for (String strKey : TrackingConstants.QG_HINT_KEYS) {
                                        qgPayloadObj.remove(strKey);
                                    }
                                    dataToSave.put("qgPayload", qgPayloadObj);
                                }
                            }
                        } catch (Throwable t) {
                            Logger3.logger.error(t, "failed to remove system key-value pairs");
                        }

                        try {
                            Date now = new Date();
                            String date;
                            // A new formatter is made on each call, while the TimestampFormatter
                            // class lock is held. It formats local device time in the root locale,
                            // with no zone in the text.
                            synchronized(TimestampFormatter.class) {
                                date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(now);
                            }
                            dataToSave.put("qgTimestamp", date);
                        } catch(Throwable t) {
                            Logger3.logger.error(t, "failed to put qgTimestamp");
                        }

                        String saveNotificationString = SdkUtils.getStringPreferenceOrDefault(context, "notificationStringArray", "[]");
                        //Get max number of notifications allowed to be stored on device
                        long maxStoredNotificationsNum = SdkUtils.getLongPreference(20L, context, "maxNumStoredNotifications");
                        JSONArray arrayFromStorage = null;
                        JSONArray newArray;
                        try {

                            // Stored text that does not parse skips to the catch below, and the
                            // stored list is then left as it was.
                            arrayFromStorage = new JSONArray(saveNotificationString);

                            // At or over the cap, the new entry is appended and only the newest
                            // cap entries are kept, with no expiry filtering. A cap of 0 keeps
                            // nothing.
                            if (arrayFromStorage.length() >= maxStoredNotificationsNum) {
                                // Save only the latest elements
                                JSONArray subArray = new JSONArray();

                                arrayFromStorage.put(dataToSave);

                                // With a cap of 20 and 20 stored entries, appending makes 21, and
                                // indices 1 to 20 are copied to positions 0 to 19, so the oldest
                                // entry is dropped.
                                for (int i = arrayFromStorage.length() - (int) maxStoredNotificationsNum; i < arrayFromStorage.length(); i++) {
                                    subArray.put(i - (arrayFromStorage.length() - (int) maxStoredNotificationsNum), arrayFromStorage.opt(i));
                                }
                                newArray = new JSONArray(subArray.toString());

                            } else {
                                //Drop expired notifications unless notification storage is enabled
                                long currentTime = SdkUtils.currentTimeSeconds();
                                // Below the cap, stored entries are rebuilt into a new list before
                                // the new payload is added at the end.
                                newArray = new JSONArray();

                                for (int i = 0; i < arrayFromStorage.length(); i++) {
                                    try {
                                        isEnabled = SdkUtils.getBooleanPreference(context, "pushNotificationStorageEnabled", false);
                                        JSONObject currentObject = arrayFromStorage.getJSONObject(i);
                                        // An entry stays if storage is enabled or its "expiry"
                                        // seconds are later than now. An entry without expiry
                                        // counts as 0 and is dropped when storage is disabled.
                                        if (isEnabled || currentObject.optLong("expiry", 0) > currentTime) {
                                            newArray.put(currentObject);
                                        }
                                    } catch (JSONException e) {
                                        Logger3.logger.error(e, "Error in loading notificationStorageJson in to array");
                                    }
                                }
                                // The new payload is added even when it has no expiry, because
                                // storage of it was already decided above.
                                newArray.put(dataToSave);

                            }

                        } catch (Throwable e) {
                            Logger3.logger.error(e, "Error in loading notificationStorageJson in to array");
                            // Falls back to the parsed stored array, or to null when parsing
                            // itself failed. With null, nothing is written back.
                            newArray = arrayFromStorage;
                        }
                        if (newArray != null) {
                            SdkUtils.setStringPreference(context, "notificationStringArray", newArray.toString());
                        }
                        Logger3.logger.debug("Stored Notifications");
                        if (newArray != null) {
                            Logger3.logger.debug("Number of stored notifications: %d", newArray.length());
                            Logger3.logger.debug("Notifications: %s", newArray);
                        }
                        Logger3.logger.debug("Current time: %d", SdkUtils.currentTimeSeconds());
                    }
                }
            }

            // A user-details request builds the device details, adds location when allowed, and
            // gives the result to the event batcher. No notification is shown.
            if (type.equalsIgnoreCase("get_user_details")) {
                JSONObject response = SdkUtils.buildUserDetails(context);
                boolean locn = payloadObject.optBoolean("location", false);
                SettingsProvider sdkInstance = SettingsProvider.getInstance(context);
                ConsentSettings consentSettings = sdkInstance.getPushStatus();
                try {
                    DeviceServices ds = new DeviceServices(context, 2);
                    // Location is asked for only when the request sets "location" and the stored
                    // consent settings allow location.
                    boolean isLocationPermGranted = locn && consentSettings.locationAllowed;
                    JSONObject locationJson = DeviceInfoCollector.getLocationInfo(ds, isLocationPermGranted);
                    if (locationJson != null) {
                        response.put("locn", locationJson);
                    }
                } catch (JSONException err) {
                    Logger3.logger.error(err, "exception in fetching location details");
                }
                // The response goes into the batcher whether or not location was added.
                SettingsProvider.getInstance(context).eventBatcher.setUserDetails(response);
            }
            else if (type.equalsIgnoreCase("settings") && payloadObject.optBoolean("eld", false)) {
                // A "settings" push with "eld" true adds a DebugLogHandler to the logger for the
                // rest of this process.
                Logger3.logger.addHandler(new DebugLogHandler());
                Logger3.logger.debug("enable local debug from push");
            }
            else {
                // Every push that reaches the display path clears the animation flag first.
                animationRunning = false;
                // Each break display skips the rest of the block and goes straight to the
                // completion log.
                display:
                {
                    // Only first-run payloads are checked for duplicates and recorded. Replayed
                    // payloads skip both steps and are always considered for display.
                    if (payloadObject.optBoolean("firstRun", true)) {
                        Context context = this.context;
                        long currentNotificationId = payloadObject.getLong("notificationId");
                        long rno = payloadObject.optLong("rno", 0);
                        JSONArray newTupleArray = null;
                        boolean tuplePresent = false;
                        // A notification already seen with the same id and rno is not shown again
                        try {
                            // If the stored tuples cannot be read, no duplicate is found and the
                            // notification is treated as new.
                            JSONArray tupleArrayFromStorage = new JSONArray(SdkUtils.getStringPreferenceOrDefault(context,
                                    "notificationTupleArray","[]"));
                            for (int i = 0; i < tupleArrayFromStorage.length(); i ++) {
                                JSONObject currentTuple = tupleArrayFromStorage.getJSONObject(i);
                                if (currentNotificationId == currentTuple.getLong("notificationId") &&
                                        rno == currentTuple.getLong("rno")) {
                                    tuplePresent = true;
                                    break;
                                }
                            }
                        } catch(Exception e) {
                            Logger3.logger.error(e, "Error in loading notificationTuple in to array");
                        }
                        // A payload whose notificationId and rno pair is already stored sends no
                        // receipt and is not shown.
                        if (tuplePresent) {
                            Logger3.logger.debug("process first run notification and is presenting");
                            break display;
                        }
                        else {
                            Context context1 = this.context;
                            long notificationId = payloadObject.getLong("notificationId");
                            long rno1 = payloadObject.optLong("rno", 0);
                            String saveNotificationIdString = SdkUtils.getStringPreferenceOrDefault(context1,
                                    "notificationTupleArray","[]");
                            try {
                                JSONObject notificationTuple = new JSONObject();
                                notificationTuple.put("notificationId", notificationId);
                                notificationTuple.put("rno", rno1);
                                JSONArray arrayFromStorage = new JSONArray(saveNotificationIdString);
                                newTupleArray = arrayFromStorage;
                                // The duplicate history keeps at most 10 pairs.
                                long maxStoredNotificationsNum = 10;
                                // At 10 pairs the new pair is appended, making 11, and indices 1
                                // to 10 are kept, so the oldest pair is dropped. Below 10 the new
                                // pair is simply appended to the array that is saved.
                                if (arrayFromStorage.length() >= maxStoredNotificationsNum) {
                                    //Save only the 10 latest elements
                                    JSONArray subArray = new JSONArray();
                                    arrayFromStorage.put(notificationTuple);
                                    for (int i = arrayFromStorage.length() - (int) maxStoredNotificationsNum;
                                         i < arrayFromStorage.length(); i++) {
                                        subArray.put(i - (arrayFromStorage.length() - (int) maxStoredNotificationsNum),
                                                arrayFromStorage.opt(i));
                                    }
                                    newTupleArray = new JSONArray(subArray.toString());
                                }
                                else {
                                    arrayFromStorage.put(notificationTuple);
                                }
                            } catch(JSONException e) {
                                Logger3.logger.error(e, "Error in loading notification tuple string in to array");
                            }
                            if (newTupleArray != null) {
                                SdkUtils.setStringPreference(context,"notificationTupleArray",
                                        newTupleArray.toString());
                            }

                            if (newTupleArray != null) {
                                Logger3.logger.debug("Number of stored notification tuples: %d", newTupleArray.length());
                            }
                        }
                    }

                    // The same timestamp is used for the blackout check, the expiry check and the
                    // receipt, so all three agree.
                    long displayTime = System.currentTimeMillis();
                    BlackoutResult blackoutResult = SdkUtils.getBlackoutStatus(payloadObject, displayTime);
                    BlackoutResult expired = SdkUtils.checkExpiration(payloadObject, displayTime);
                    // The receipt is sent before the block check, so blocked notifications are
                    // still reported with their blackout and expiry flags.
                    sendReceipt(payloadObject, Source_Key, displayTime, blackoutResult, expired);

                    //If message is expired or in blackout period, do not display or execute actions
                    if (blackoutResult == BlackoutResult.BLOCK || expired == BlackoutResult.BLOCK) {
                        // A blocked notification is tracked as "aiq_notification_blocked" and
                        // nothing else runs for it.
                        long notificationId = payloadObject.getLong("notificationId");
                        JSONObject blockedDataObj = new JSONObject();
                        blockedDataObj.put("notificationId", notificationId);
                        SettingsProvider.getInstance(context).trackEventWithData("aiq_notification_blocked", blockedDataObj);
                        break display;
                    }

                    boolean headsUp = payloadObject.optBoolean("headsUp", false);
                    String channelId = null;
                    // "tm" and "oau" map to channels of the same name. "po" maps to "pho" when
                    // headsUp is true and to "po" otherwise. Any other value skips the channel
                    // check.
                    String alertType = payloadObject.optString("channelId", "");
                    switch (alertType) {
                        case "tm":
                        case "oau":
                            channelId = alertType;
                            break;
                        case "po":
                            channelId = headsUp ? "pho" : "po";
                            break;
                        default:
                            channelId = null;
                    }

                    // check if notification is enabled for channelId requested
                    if (null != channelId) {
                        // A disabled channel silently ends display. No event is tracked for it.
                        NotificationChannelRegistry registry = NotificationChannelRegistry.factory.getInstance(context);
                        boolean channelEnabled;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // On Android 8.0 (O) and later, the requested channel must be in the
                            // registry's channel map.
                            channelEnabled = registry.getChannels().containsKey(channelId);
                        } else {
                            // Before Android 8.0 there are no channels, so the app-wide
                            // notification setting decides.
                            channelEnabled = NotificationUtils.areEnabled(registry.compat.appContext);
                        }

                        if (!channelEnabled) {
                            break display;
                        }
                    }

                    String networkType = payloadObject.optString("networkType");
                    String deviceNetworkType = DeviceInfoCollector.getNetworkType(context);
                    // The list order ranks networks, with the lowest index first. An empty or
                    // unlisted type gives -1, and a required type of -1 never makes the device
                    // incompatible.
                    List<String> orderedNetworkTypes = Arrays.asList(null, "2g", "3g", "4g", "wifi", "unknown");
                    Boolean isCompatibleNetworkType = true;
                    // If "4g" (index 3) is required, a device on "3g" (index 2) is incompatible,
                    // while one on "wifi" (4) or "unknown" (5) passes.
                    if (deviceNetworkType != null && networkType != null &&
                            orderedNetworkTypes.indexOf(deviceNetworkType.toLowerCase()) < orderedNetworkTypes.indexOf(networkType.toLowerCase())) {
                        isCompatibleNetworkType = false;
                    }
                    // The result is written into the same payload that the display methods
                    // receive.
                    payloadObject.put("isCompatibleNetworkType",isCompatibleNetworkType);

                    if (!isCompatibleNetworkType) {
                        SettingsProvider.getInstance(context).trackException(
                                SdkUtils.buildErrorJson(context, new Exception("Incompatible network type")));
                        Logger3.logger.debug("Incompatible network type");
                        // An incompatible network stops display unless "showTextOnly" is true, in
                        // which case the notification still goes ahead.
                        if (!payloadObject.optBoolean("showTextOnly", false)) {
                            break display;
                        }
                    }

                    try {
                        String notificationType = payloadObject.optString("type");

                        // An animation push runs an AnimationTask on the payload and does not
                        // create a notification here.
                        if (notificationType.equalsIgnoreCase("animation")) {
                            String animationType = payloadObject.optString("type");
                            // The flag is set before the task starts, and cancelNotification,
                            // displayDripPushIfAny or the next display clear it again.
                            if (animationRunning == false) {
                                AsyncTask task = new AnimationTask(context, animationType);
                                animationRunning = true;
                                task.execute(new JSONObject[]{payloadObject});
                            }
                            else {
                                Logger3.logger.debug("thread is already running");
                            }
                        }
                        else if (notificationType.equalsIgnoreCase("slider") || notificationType.equalsIgnoreCase("carousel")) {
                            // Both slider and carousel go through the frame builder, which tells
                            // them apart only by their item window size.
                            displaySliderOrCarousel(payloadObject);
                        }
                        else if ("basic".equalsIgnoreCase(notificationType)) {
                            displayBasicNotification(payloadObject);
                        }
                        else {
                            displayBasicNotification(payloadObject);
                        }
                        // Display is recorded only after a display method returns without
                        // throwing.
                        markNotificationDisplayed(payloadObject);
                    } catch (Exception e) {
                        // Fall back to a basic notification, then rethrow
                        try {
                            // If display fails, a basic notification is built from title, message,
                            // notificationId, qgPayload and channelId. A missing title, message or
                            // id makes the fallback fail, and that failure is only logged.
                            String title = payloadObject.getString("title");
                            String message = payloadObject.getString("message");
                            long notificationIdCopy = payloadObject.getLong("notificationId");
                            JSONObject qgPayload = payloadObject.optJSONObject("qgPayload");
                            JSONObject basicObject = new JSONObject();
                            basicObject.put("source", "QG");
                            basicObject.put("notificationId", notificationIdCopy);
                            basicObject.put("title", title);
                            basicObject.put("message", message);
                            basicObject.put("qgPayload", qgPayload);
                            basicObject.put("type", "basic");
                            if (payloadObject.has("channelId")){
                                basicObject.put("channelId", payloadObject.getString("channelId"));
                            }
                            displayBasicNotification(basicObject);
                            markNotificationDisplayed(payloadObject);
                        } catch(Exception err) {
                            Logger3.logger.error(err, "Exception is displaying basic notification on qg_exception");
                        }
                        // The original failure is always rethrown, even after a good fallback, so
                        // onHandleWork logs it.
                        throw new Exception(e);
                    }
                }
            }
            Logger3.logger.debug("Message processing completed");

        }
    }

    /**
     * Tracks "notification_received" with the id, device time in seconds and the blackout and
     * expiry flags. Nothing is tracked when sendReceipt or firstRun is false. Both flags default
     * to true.
     */
    public final void sendReceipt(JSONObject payloadObject, String Source_Key, long displayTime,
                             BlackoutResult inBlackout, BlackoutResult expired) throws JSONException {
        boolean sendReceipt = payloadObject.optBoolean("sendReceipt", true);
        boolean firstRun = payloadObject.optBoolean("firstRun", true);
        long notificationId = payloadObject.getLong("notificationId");
        if (sendReceipt && firstRun) {
            JSONObject sendReceiptPayloadObject = new JSONObject();
            sendReceiptPayloadObject.put("notificationId", notificationId);
            // Milliseconds are cut down to whole seconds, so a display time of 5,500 ms is sent as
            // 5.
            sendReceiptPayloadObject.put("device_time", displayTime/1000);
            sendReceiptPayloadObject.put("in_blackout_window", inBlackout.toBoolean());
            sendReceiptPayloadObject.put("expired", expired.toBoolean());
            SettingsProvider.getInstance(context).trackEventWithData("notification_received",
                    sendReceiptPayloadObject);
            // Push-booster messages also track "aiq_pb_received" with the same data.
            if (Source_Key.equalsIgnoreCase("aiq_source_push_booster")) {
                SettingsProvider.getInstance(context).trackEventWithData("aiq_pb_received",
                        sendReceiptPayloadObject);
            }
        }

    }

    /**
     * Runs when a notification is deleted. It cancels the notification, then takes the saved drip
     * push once, and if the click flag allows, sends it as a new "QG" intent with receipts turned
     * off. On Android 8.0 (O) and later it then removes the deleted notification's channel.
     */
    public final void displayDripPushIfAny(Context context, Bundle payload){
        if(payload != null){
            int androidNotificationId = payload.getInt("androidNotificationId", 0);
            animationRunning = false;
            cancelNotification(context, androidNotificationId);
            Logger3.logger.debug("inside displayDripPushIfAny");
            // The "dpm" preference is cleared right after it is read, so each saved drip push is
            // sent at most once.
            String savedDripString = SdkUtils.getStringPreferenceOrDefault(this.context, "dpm", "");
            SdkUtils.setStringPreference(this.context, "dpm", "");
            // Nothing is sent when no drip push was saved or when
            // SettingsProvider.notificationClicked is false.
            if (!savedDripString.isEmpty() &&
                    SettingsProvider.notificationClicked) {
                Bundle dripBundle = new Bundle();
                try {
                    JSONObject objectToSend = new JSONObject(savedDripString);
                    // sendReceipt is false, so the drip push sends no second
                    // "notification_received" when it goes back through processMessage.
                    objectToSend.put("sendReceipt", false);
                    // The drip push's id is saved in the "dp" preference. If parsing fails, the
                    // raw saved text is sent unchanged.
                    SdkUtils.setLongPreference(objectToSend.getLong("notificationId"),
                            this.context, "dp");
                    savedDripString = objectToSend.toString();
                } catch (JSONException e) {
                    Logger3.logger.error(e, "Display drip push exception");
                }
                dripBundle.putString("message", savedDripString);
                Intent intent = new Intent(this.context, NotificationJobIntentService.class);
                intent.setAction("QG");
                intent.putExtras(dripBundle);
                // The drip push goes back through onHandleWork as a "QG" intent and so passes all
                // of processMessage's checks again.
                enqueueIntent(this.context, intent);
                SettingsProvider.getInstance(this.context).trackEvent("drip_notification_shown");
            }

            // Uses the channel id from the bundle and removes that channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String notificationChannelId = payload.getString( "androidNotificationChannelId");
                NotificationChannelRegistry registry = NotificationChannelRegistry.factory.getInstance(context);
                registry.removeChannel(notificationChannelId);
            }
        }
    }

    public final void processDeepLink(Context context, Intent intent){
        final Uri deepLink = Uri.parse(intent.getStringExtra("deepLink"));
        String landing = deepLink.getHost();
        JSONObject payload = new JSONObject();
        try {
            long notificationId = intent.getLongExtra("notificationId", 0);
            payload.put("notificationId", notificationId);
            Logger3.logger.debug("deepLink: %s", deepLink);
            // Before the click is reported, its notification is stored as the last clicked
            // notification.
            if ("click".equals(landing)) {
                SdkUtils.setLastClickNotification(context, notificationId);
                boolean head = deepLink.getBooleanQueryParameter("head", false);
                String queryValue = deepLink.getQueryParameter("pos");
                if (queryValue == null)
                    queryValue = "0";
                // A missing "pos" counts as 0. A value that is not a number throws here and is
                // logged by the catch below.
                int pos = Integer.parseInt(queryValue);
                payload.put("actionId", pos);
                // Links marked head report actionId 100 instead of the item position. All the
                // links built in displaySliderOrCarousel are marked this way.
                if (head) {
                    payload.put("actionId", 100);
                }
                payload.put("qgTag", deepLink.getQueryParameter("qgTag"));
                String deepLinkAfterClick = deepLink.getQueryParameter("deepLink");
                // "home", the default written by displaySliderOrCarousel, becomes null, so
                // displayDeepLink opens the app's launch activity.
                if ("home".equals(deepLinkAfterClick)) {
                    deepLinkAfterClick = null;
                }
                SettingsProvider.getInstance(context).trackEventWithData("notification_clicked", payload);
                SettingsProvider.getInstance(context).notifyNotificationClicked(new JSONObject(intent.getStringExtra("message")));
                Bundle qgPayload = intent.hasExtra("qgPayload") ? intent.getBundleExtra("qgPayload") : null;

                String type = deepLink.getQueryParameter("type");
                // Only a link whose "type" query is "carousel" also records "qg_carousel_clicked".
                if ("carousel".equals(type)) {
                    logCarouselClicked(context, notificationId, deepLink.getQueryParameter("image"), deepLinkAfterClick, deepLink.getQueryParameter("title"), deepLink.getQueryParameter("message"), qgPayload);
                }

                displayDeepLink(context, qgPayload, deepLinkAfterClick);
                Logger3.logger.debug("%s - %s", "deepLink", deepLinkAfterClick);

                // The notification is cancelled only when the link says "true". Without an
                // androidNotificationId extra the shared NOTIFICATION_ID is used.
                if("true".equals(deepLink.getQueryParameter("closeNotificationOnItemClick"))){
                    int androidNotificationId = intent.getIntExtra("androidNotificationId", CampaignNotification.NOTIFICATION_ID);
                    cancelNotification(context, androidNotificationId);
                }
            } else if ("next".equals(landing) || "prev".equals(landing)) {
                // The target position from the link is queued as a "displayCorrespondingFrame"
                // intent, and displayCorrespondingFrame wraps it into range.
                SettingsProvider.getInstance(context).trackEventWithData("notification_browsed", payload);
                String queryValue = deepLink.getQueryParameter("pos");
                if (queryValue == null)
                    queryValue = "0";
                int pos = Integer.parseInt(queryValue);
                Intent intent1 = new Intent(this.context, NotificationJobIntentService.class);
                intent1.setAction("displayCorrespondingFrame");
                intent1.putExtra("pos", pos);
                enqueueIntent(this.context, intent1);
                Logger3.logger.debug("%s - %s", "deepLink", deepLink);
            }
            else if("change".equalsIgnoreCase(landing)){
                Logger3.logger.info("Landing option \"change\" is not supported");
            }
            else if("dismiss".equalsIgnoreCase(landing)){
                // The reported actionId comes from the intent's extra, not from the link, and
                // defaults to 100.
                int actionId = intent.getIntExtra("actionId", 100);
                payload.put("actionId", actionId);
                SettingsProvider.getInstance(context).trackEventWithData("qg_notification_dismissed", payload);
                // Dismiss always cancels the shared NOTIFICATION_ID, whatever
                // androidNotificationId the intent carries.
                int androidNotificationId = CampaignNotification.NOTIFICATION_ID;

                cancelNotification(context, androidNotificationId);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String notificationChannelId = intent.getStringExtra( "androidNotificationChannelId");
                    NotificationChannelRegistry registry = NotificationChannelRegistry.factory.getInstance(context);
                    registry.removeChannel(notificationChannelId);
                }
                Logger3.logger.debug("Dismiss button pressed - Notification has been cleared");
            }
        } catch (Throwable e) {
            Logger3.logger.warn(e, "process notify failed: %s", intent);
        }
    }

    /**
     * Returns the static list, loading it from the "notificationList" preference the first time it
     * is null. It stays null when nothing was ever saved, and a preference that does not parse
     * throws JSONException.
     */
    public final JSONArray getNotificationList() throws JSONException {
        if (notificationList == null) {
            String json = SdkUtils.getPreferences(context).getString("notificationList", null);

            if (json != null) {
                notificationList = new JSONArray(json);
            }
        }

        return notificationList;
    }
}
