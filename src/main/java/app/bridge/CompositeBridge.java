/*
 * Adapts one wrapped object, held in target, to many callback and helper interfaces, with kind
 * recording which role an instance plays. Each method casts target to the type it expects, so a
 * method must only be called on an instance built around a matching target; any other pairing
 * fails with a ClassCastException. The barcode getters turn parcel fields into scan model objects,
 * and the save and get methods move configs between JSON text and app preferences. The session
 * methods read and update shared measurement prefs on the worker thread. The channel, breadcrumb
 * and activity-result handlers forward incoming data to the target.
 */
package app.bridge;

import app.activity.ActivityOutcome;
import app.activity.ActivityResultHandler;

import app.analytics.AnalyticsEventReceiver;

import app.branch.QueueItem;
import support.CampaignException;

import app.breadcrumb.BreadcrumbSource;

import app.bridge2.AddressParcel;
import app.bridge2.BarcodeParcel;
import app.bridge2.CalendarDateTimeParcel;
import app.bridge2.CalendarEventParcel;
import app.bridge2.DataCollectorConfigParser;
import app.bridge2.ContactInfoParcel;
import app.bridge2.EmailParcel;
import app.bridge2.GeoPointParcel;
import app.bridge2.PersonNameParcel;
import app.bridge2.PhoneParcel;
import app.bridge2.RecommendationConfigParser;
import app.bridge2.SmsParcel;
import app.bridge2.StringFieldsParcel;
import app.bridge2.StringPairParcelable;
import app.bridge2.WifiParcel;

import app.channel.BinaryHandler;
import app.channel.BufferCodec;
import app.channel.CallChannel;
import app.channel.CallHandler;
import app.channel.CallResult;
import app.channel.ChannelCall;
import app.channel.JsonCallCodec;
import app.channel.JsonMessages;
import app.channel.Messenger;

import app.clock.CurrentTime;

import app.common.MultiHandler;

import app.concurrent.FutureCompleter;
import app.concurrent.FutureResolver;

import app.contact.ScanContact;

import app.crash.BreadcrumbReceiver;
import app.crash.CrashCore;
import app.crash.LogWriteTask;

import app.cursor.CursorController;

import app.background.tasks.InAppCampaignTask;

import app.encoder.JsonEncoder;
import app.encoder.JsonEncoderContext;

import app.engine.BinaryReply;
import app.engine.EngineMessenger;

import app.function.Callback;

import app.future.CombinedFuture;
import app.future.ResultCallback;

import app.geo.LocationReceiver;

import app.geofence.GeofenceConfig;

import kotlin.jvm.internal.Intrinsics;
import app.lang.LambdaBase;

import app.listener.ChannelListener;

import app.locale.LocalizedStrings;

import media.FlutterChannelHolder;

import app.location.LocationState;

import app.measure.EventRecorder;
import app.measure.LogAdapter;
import app.measure.LogChannel;
import app.measure.MeasurementContext;
import app.measure.MeasurementLog;
import app.measure.MeasurementPrefs;
import app.measure.MeasurementService;
import app.measure.SessionTracker;

import app.mouse.PointerView;

import app.notification.NotificationAlert;

import app.pigeon.PigeonChannel;

import app.platform.PlatformHandler;

import app.precondition.StateChecks;

import app.record.ScanRecord;

import app.remoteconfig.CymeNiaConfig;
import app.remoteconfig.AnalyticsConfig;
import app.remoteconfig.DataCollectorConfig;
import app.remoteconfig.EventStorageConfig;
import app.remoteconfig.RecommendationConfig;
import app.remoteconfig.RmnConfig;

import app.reply.MethodResult;

import app.request.Request;
import app.request.RequestHandler;

import core.AppState;
import core.Logger3;
import model.Campaign;

import app.scan.BarcodeSource;

import app.scan.model.ScanAddress;
import app.scan.model.ScanDateTime;
import app.scan.model.ScanDriverLicense;
import app.scan.model.ScanEmail;
import app.scan.model.ScanGeoPoint;
import app.scan.model.ScanPhone;
import app.scan.model.ScanWifi;

import app.scan.text.ScanTextPair;

import app.sdk.SdkHelper;

import app.settings.Settings;
import app.settings.SettingsTransform;

import app.source.EventSource;

import app.spell.SpellCheckBinding;

import app.task.CodeMap;

import app.tasks.BridgeTask;

import app.text.TextViewHelper;

import app.timing.Clock;

import app.transform.SettingsV3Transform;

import app.value.BoxedValue;

import app.work.PendingWork;

import campaign.CampaignError;
import campaign.CampaignListener;
import campaign.CampaignTracker;
import campaign.ErrorCodeLookup;
import campaign.SdkUtils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.PointerIcon;
import android.widget.TextView;

import androidx.fragment.app.L_2;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class CompositeBridge
        implements RequestHandler, ResultCallback, PlatformHandler, BinaryHandler, BreadcrumbSource, AnalyticsEventReceiver,
        FutureResolver, CallHandler, CampaignListener, BarcodeSource, ActivityResultHandler {

    /**
     * Fixed when the instance is built, and used by closeResource, onResult and toString to choose
     * per-role behaviour; most constructors hard-code it.
     */
    public final int kind;
    /**
     * Within this class it is written only by the constructors and by registerReceiver, so its
     * runtime type must match the methods the caller intends to use.
     */
    public Object target;

    public static volatile CompositeBridge sharedInstance;

    /**
     * Stores the pairing as given with no type check, so a mismatch surfaces only at the first
     * cast in a later method call.
     */
    public CompositeBridge(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void recordError(Throwable th) {
    }

    /**
     * Copies every bundle entry into a nested "parameters" object, so name "buy" with bundle {qty:
     * 2} becomes {"name":"buy","parameters":{"qty":2}}; a null bundle fails on keySet with a
     * NullPointerException.
     */
    public static String buildEventJson(String str, Bundle bundle) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        JSONObject jSONObject2 = new JSONObject();
        for (String str2 : bundle.keySet()) {
            jSONObject2.put(str2, bundle.get(str2));
        }
        jSONObject.put("name", str);
        jSONObject.put("parameters", jSONObject2);
        return jSONObject.toString();
    }

    @Override 
    public void onError(CampaignError error, LinkedHashMap properties) {
        // The tracker target is handed to the static reporter together with the error and its
        // properties, unchanged.
        CampaignTracker.reportError((CampaignTracker) this.target, error, properties);
    }

    @Override 
    public ScanEmail getSegmentInfo() {
        // Returns null when the barcode holds no email. The constructor takes type and address
        // before subject and body, an order that differs from the order the fields are read in.
        EmailParcel seg = ((BarcodeParcel) this.target).email;
        if (seg != null) {
            String whd = seg.subject;
            String wdt = seg.body;
            int spd = seg.type;
            String view = seg.address;
            return new ScanEmail(spd, view, whd, wdt);
        }
        return null;
    }

    @Override 
    public ScanGeoPoint getMetaInfo() {
        // Returns null when the barcode holds no geo point; otherwise latitude and longitude are
        // copied as they are.
        GeoPointParcel meta = ((BarcodeParcel) this.target).geoPoint;
        if (meta != null) {
            return new ScanGeoPoint(meta.lat, meta.lng);
        }
        return null;
    }

    /**
     * The code table is stored in a static field, so it is built once and shared by every
     * CursorController. Several names share a code: "move" maps to the same 1013 as "allScroll",
     * and "noDrop" to the same 1012 as "forbidden".
     */
    public void setCursorType(String str) {
        CursorController container = (CursorController) this.target;
        PointerView platformView = (PointerView) container.view;
        Integer defaultCode = 1000;

        // Cursor names mapped to PointerIcon type codes, built on first use
        if (CursorController.cursorCodes == null) {
            CodeMap codes = new CodeMap(0);
            codes.put("alias", 1010);
            Integer allScroll = 1013;
            codes.put("allScroll", allScroll);
            codes.put("basic", defaultCode);
            codes.put("cell", 1006);
            codes.put("click", 1002);
            codes.put("contextMenu", 1001);
            codes.put("copy", 1011);
            Integer forbidden = 1012;
            codes.put("forbidden", forbidden);
            codes.put("grab", 1020);
            codes.put("grabbing", 1021);
            codes.put("help", 1003);
            codes.put("move", allScroll);
            codes.put("none", 0);
            codes.put("noDrop", forbidden);
            codes.put("precise", 1007);
            codes.put("text", 1008);
            Integer horizontalArrow = 1014;
            codes.put("resizeColumn", horizontalArrow);
            Integer verticalArrow = 1015;
            codes.put("resizeDown", verticalArrow);
            Integer topRightDiagonal = 1016;
            codes.put("resizeDownLeft", topRightDiagonal);
            Integer topLeftDiagonal = 1017;
            codes.put("resizeDownRight", topLeftDiagonal);
            codes.put("resizeLeft", horizontalArrow);
            codes.put("resizeLeftRight", horizontalArrow);
            codes.put("resizeRight", horizontalArrow);
            codes.put("resizeRow", verticalArrow);
            codes.put("resizeUp", verticalArrow);
            codes.put("resizeUpDown", verticalArrow);
            codes.put("resizeUpLeft", topLeftDiagonal);
            codes.put("resizeUpRight", topRightDiagonal);
            codes.put("resizeUpLeftDownRight", topLeftDiagonal);
            codes.put("resizeUpRightDownLeft", topRightDiagonal);
            codes.put("verticalText", 1009);
            codes.put("wait", 1004);
            codes.put("zoomIn", 1018);
            codes.put("zoomOut", 1019);
            CursorController.cursorCodes = codes;
        }
        // Any name that is not in the table, such as a misspelled one, falls back to 1000, the
        // same code stored for "basic".
        int typeCode = (Integer) CursorController.cursorCodes.getOrDefault(str, defaultCode);
        // System icons are resolved against the view's context, so the view must already have one
        // when this runs.
        PointerIcon pointerIcon = PointerIcon.getSystemIcon(((PointerView) container.view).getContext(), typeCode);
        platformView.setPointerIcon(pointerIcon);
    }

    public void resetState() {
        // Clearing the callback stops the receiver from delivering further updates through the
        // previously set callback.
        LocationState geoReceiver = (LocationState) this.target;
        LocationReceiver receiver = (LocationReceiver) geoReceiver.receiver;
        receiver.setCallback(null);
    }

    @Override 
    public ScanTextPair getLocationInfo() {
        // Returns null without SMS data. The first argument is 2 here and 3 in getUrl, so that
        // value tells the two kinds of pair apart; the message comes before the phone number.
        SmsParcel h = ((BarcodeParcel) this.target).sms;
        if (h != null) {
            return new ScanTextPair(2, h.message, h.phoneNumber);
        }
        return null;
    }

    @Override 
    public ScanWifi getDeviceInfo() {
        // Returns null without wifi data; otherwise the encryption type, SSID and password are
        // copied in that order.
        WifiParcel device = ((BarcodeParcel) this.target).wifi;
        if (device != null) {
            return new ScanWifi(device.encryptionType, device.ssid, device.password);
        }
        return null;
    }

    /**
     * A fresh encoder context is built for every call over the target's shared encoder tables. The
     * context is closed before the writer is flushed so that pending output reaches the
     * StringWriter. An IOException is swallowed, and the method then returns whatever text was
     * written before the failure, possibly an empty string.
     */
    public String serializeToString(Object obj) {
        StringWriter w = new StringWriter();
        try {
            JsonEncoder encoder = (JsonEncoder) this.target;
            JsonEncoderContext context = new JsonEncoderContext(w, encoder.encoders, encoder.valueEncoders, encoder.fallback, encoder.skipNulls);
            context.add(obj);
            context.close();
            context.writer.flush();
        } catch (IOException unused) {
        }
        return w.toString();
    }

    @Override 
    public ScanContact buildConfigInfo() {
        // Returns null without contact data. Each array may be null, which yields an empty list,
        // and null entries inside an array are skipped, so phones [p1, null, p2] give two
        // ScanPhone objects.
        ContactInfoParcel cr = ((BarcodeParcel) this.target).contactInfo;
        if (cr == null) {
            return null;
        }

        ScanRecord name = null;
        PersonNameParcel app = cr.name;
        if (app != null) {
            // The name part stays null when the contact has no name parcel; the trailing 6 fills
            // the same slot that getDeviceMetadata fills with 5.
            name = new ScanRecord(app.formattedName, app.pronunciation, app.prefix, app.first, app.middle, app.last, app.suffix, 6);
        }

        ArrayList phones = new ArrayList();
        PhoneParcel[] m = cr.phones;
        if (m != null) {
            for (int i = 0; i < m.length; i++) {
                if (m[i] != null) {
                    phones.add(new ScanPhone(m[i].number, m[i].type));
                }
            }
        }

        List emails = new ArrayList();
        EmailParcel[] segs = cr.emails;
        if (segs != null) {
            for (int i = 0; i < segs.length; i++) {
                if (segs[i] != null) {
                    EmailParcel seg = segs[i];
                    emails.add(new ScanEmail(seg.type, seg.address, seg.subject, seg.body));
                }
            }
        }

        // Arrays.asList gives a fixed-size list backed by the parcel's array, unlike the other
        // lists, which are new ArrayLists; adding to it throws UnsupportedOperationException.
        List urls = cr.urls != null ? Arrays.asList(cr.urls) : new ArrayList();

        List addresses = new ArrayList();
        AddressParcel[] evmap = cr.addresses;
        if (evmap != null) {
            for (int i = 0; i < evmap.length; i++) {
                if (evmap[i] != null) {
                    addresses.add(new ScanAddress(evmap[i].type, evmap[i].lines));
                }
            }
        }

        return new ScanContact(name, cr.organization, cr.title, phones, emails, urls, addresses);
    }

    public String getAppId() {
        // An absent preference reads as the empty-string default, and the check makes sure a null
        // never reaches the caller.
        String appId = SdkUtils.getStringPreferenceOrDefault((Context) this.target, "appId", "");
        Intrinsics.checkNotNullExpressionValue(appId, "getPreference(context, APP_ID, \"\")");
        return appId;
    }

    /**
     * The first parameter is a string resource name and the second an optional locale tag. With a
     * tag, a copy of the current configuration gets that locale and a derived context resolves
     * against it; without one, the target's own context is used.
     */
    public String getLocalizedString(String params, String str) {
        LocalizedStrings context = (LocalizedStrings) this.target;
        String langCode = null;
        Context context2 = context.context;
        if (str != null) {
            Locale locale = LocalizedStrings.toLocale(str);
            Configuration config = new Configuration(context.context.getResources().getConfiguration());
            config.setLocale(locale);
            context2 = context.context.createConfigurationContext(config);
        }
        // The package name always comes from the original context, so only the locale changes
        // between the two lookup paths.
        String pkgName = context.context.getPackageName();
        int resId = context2.getResources().getIdentifier(params, "string", pkgName);
        // getIdentifier returns 0 for an unknown name, and in that case the method returns null
        // instead of throwing.
        if (resId != 0) {
            langCode = context2.getResources().getString(resId);
        }
        return langCode;
    }

    /**
     * Only kind 3 closes its QueueItem target; every other kind returns without doing anything.
     */
    @Override
    public void closeResource(Throwable th) {
        try {
            switch (this.kind) {
                case 3:
                    ((QueueItem) this.target).close();
                    return;
                default:
                    return;
            }
        } catch (Throwable closeFailure) {
            // close() may throw a checked exception; it is passed on unchanged
            throw sneakyThrow(closeFailure);
        }
    }

    public DataCollectorConfig getDataCollectorConfig() {
        // When nothing is stored, a fresh default config is returned rather than null, unlike
        // getRecommendationConfig.
        String str = SdkUtils.getStringPreferenceOrDefault((Context) this.target, "data_collector", null);
        if (str != null) {
            return DataCollectorConfigParser.parse(str);
        }
        return new DataCollectorConfig();
    }

    /**
     * The alert's fields are cast to String and Date, so other runtime types throw
     * ClassCastException, and a null display time throws a NullPointerException on getTime.
     */
    public void postNotification(NotificationAlert alert) throws JSONException {
        JSONObject notification = new JSONObject();
        notification.put("notificationId", alert.id);
        String title = (String) alert.title;
        notification.put("title", title);
        String body = (String) alert.message;
        notification.put("message", body);
        String payload = (String) alert.rawData;
        notification.put("rawData", payload);
        long time = ((Date) alert.displayTime).getTime();
        notification.put("displayTime", time);
        LinkedHashMap map = (LinkedHashMap) alert.extras;
        // With null extras, put stores null, which org.json treats as removing the key.
        // keyValuePairs is then also absent, because optJSONObject returns null for it.
        JSONObject json = map != null ? new JSONObject(map) : null;
        notification.put("qgPayload", json);
        JSONObject qgPayload = notification.optJSONObject("qgPayload");
        notification.put("keyValuePairs", qgPayload);
        // optString returns an empty string when rawData was null and therefore removed, so
        // rawJsonString is never absent.
        String rawData = notification.optString("rawData");
        notification.put("rawJsonString", rawData);
        // The finished JSON is posted to the poster's handler, so delivery runs later on that
        // handler's thread and not inside this call.
        FlutterChannelHolder status = (FlutterChannelHolder) this.target;
        ((Handler) status.handler).post(new InAppCampaignTask(status, 15, notification));
    }

    /**
     * Only settings_version 3 uses the V3 transform; any other version is logged and parsed with
     * the default transform. A missing version key makes getInt throw JSONException.
     */
    public Settings parseSettings(JSONObject json) throws JSONException {
        CurrentTime spd = (CurrentTime) this.target;
        int settingsVersion = json.getInt("settings_version");
        SettingsTransform builder = null;
        if (settingsVersion != 3) {
            Log.e("FirebaseCrashlytics",
                    "Could not determine SettingsJsonTransform for settings version " + settingsVersion + ". Using default settings values.", null);
            builder = new MultiHandler(11);
        } else {
            builder = new SettingsV3Transform(11);
        }
        return builder.buildFromJson(spd, json);
    }

    
    /**
     * Returns null when no recommendation config has been stored.
     */
    public RecommendationConfig getRecommendationConfig() {
        String str = SdkUtils.getStringPreferenceOrDefault((Context) this.target, "recommendation_config", null);
        if (str != null) {
            return RecommendationConfigParser.parse(str);
        }
        return null;
    }

    /**
     * Must run on the measurement worker, as checkOnWorker enforces. The clock.getClass() calls
     * only fail fast on a null clock; the time itself comes from System.currentTimeMillis.
     */
    public void checkForegroundSession() {
        SessionTracker job = (SessionTracker) this.target;
            job.checkOnWorker();
            MeasurementService service = (MeasurementService) job.service;
            MeasurementPrefs controller = service.prefs;
            MeasurementService.requirePrefs(controller);
            Clock clock = service.clock;
            clock.getClass();
            // After a timeout the startNewSession flag is raised even when the app is in the
            // background, so the next onSessionTick starts the session.
            if (controller.isSessionTimedOut(System.currentTimeMillis())) {
                MeasurementPrefs controller2 = service.prefs;
                MeasurementService.requirePrefs(controller2);
                controller2.startNewSession.set(true);
                ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
                ActivityManager.getMyMemoryState(info);
                if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    MeasurementLog data = service.log;
                    MeasurementService.requireLog(data);
                    data.debug.log("Detected application was in foreground");
                    clock.getClass();
                    // A session starts at once only when the process is currently in the
                    // foreground.
                    startSession(System.currentTimeMillis());
                }
            }
    }

    /**
     * The level is 1-based and the switch tests level minus one. Level 1 maps to verbose, 2 to one
     * of three error channels, 4 to debug, 5 to one of three warn channels, and anything else,
     * including 3, to info.
     */
    public void logEvent(int i, String str, List list, boolean z, boolean z2) {
        LogChannel logDep;
        LogAdapter registry = (LogAdapter) this.target;
        switch (i - 1) {
            case 0:
                MeasurementLog data = ((MeasurementService) registry.service).log;
                MeasurementService.requireLog(data);
                logDep = data.verbose;
                break;
            case 1:
                // For errors, the first flag picks the monitor channel; otherwise the second flag
                // chooses between the regular and the local channel. For example, level 2 with
                // false and true logs to error.
                if (!z) {
                    if (!z2) {
                        MeasurementLog data3 = ((MeasurementService) registry.service).log;
                        MeasurementService.requireLog(data3);
                        logDep = data3.errorLocal;
                        break;
                    } else {
                        MeasurementLog data4 = ((MeasurementService) registry.service).log;
                        MeasurementService.requireLog(data4);
                        logDep = data4.error;
                        break;
                    }
                } else {
                    MeasurementLog data2 = ((MeasurementService) registry.service).log;
                    MeasurementService.requireLog(data2);
                    logDep = data2.errorMonitor;
                    break;
                }
            case 3:
                MeasurementLog data6 = ((MeasurementService) registry.service).log;
                MeasurementService.requireLog(data6);
                logDep = data6.debug;
                break;
            case 4:
                MeasurementService service2 = (MeasurementService) registry.service;
                // For warnings the same rule applies: level 5 with false, true selects warn, and
                // false, false selects warnLocal.
                if (z) {
                    MeasurementLog data7 = service2.log;
                    MeasurementService.requireLog(data7);
                    logDep = data7.warnMonitor;
                    break;
                } else {
                    if (!z2) {
                        MeasurementLog data9 = service2.log;
                        MeasurementService.requireLog(data9);
                        logDep = data9.warnLocal;
                        break;
                    } else {
                        MeasurementLog data8 = service2.log;
                        MeasurementService.requireLog(data8);
                        logDep = data8.warn;
                        break;
                    }
                }
            default:
                MeasurementLog data5 = ((MeasurementService) registry.service).log;
                MeasurementService.requireLog(data5);
                logDep = data5.info;
                break;
        }

        // Only one to three arguments are passed through; with zero or more than three, only the
        // message is logged and the arguments are dropped.
        int count = list.size();
        switch (count) {
            case 1:
                logDep.logWithArg(str, list.get(0));
                break;
            case 2:
                // The two-argument call takes the message last, unlike the one- and three-argument
                // calls.
                logDep.logWithTwoArgs(list.get(0), list.get(1), str);
                break;
            case 3:
                logDep.logWithThreeArgs(str, list.get(0), list.get(1), list.get(2));
                break;
            default:
                logDep.log(str);
                break;
        }
    }

    /**
     * The parameter is a millisecond timestamp. The timeout test must run before lastActivity is
     * overwritten with the same value, or it would compare the time against itself and never
     * expire.
     */
    public void onSessionTick(long timeMillis) {
        SessionTracker job = (SessionTracker) this.target;
        job.checkOnWorker();
        job.checkInitialized();
        MeasurementService service = (MeasurementService) job.service;
        MeasurementPrefs controller = service.prefs;
        MeasurementService.requirePrefs(controller);
        boolean endSession = controller.isSessionTimedOut(timeMillis);
        MeasurementPrefs controller2 = service.prefs;
        if (endSession) {
            MeasurementService.requirePrefs(controller2);
            controller2.startNewSession.set(true);
            // On timeout the state tracker is reset as well, before the new session begins.
            service.getStateTracker().reset();
        }
        MeasurementService.requirePrefs(controller2);
        controller2.lastActivity.set(timeMillis);
        // The flag can also have been raised earlier by checkForegroundSession, so a session may
        // start here even when this tick saw no timeout.
        if (!controller2.startNewSession.get()) return;

        startSession(timeMillis);
    }
    /**
     * When measurement is disabled it returns before touching prefs, which leaves the
     * startNewSession flag set for a later attempt.
     */
    public void startSession(long timeMillis) {
        SessionTracker service = (SessionTracker) this.target;
        service.checkOnWorker();
        MeasurementService controller = (MeasurementService) service.service;
        if (!controller.isEnabled()) return;

        MeasurementPrefs manager = controller.prefs;
        MeasurementService.requirePrefs(manager);
        manager.lastActivity.set(timeMillis);

        controller.clock.getClass();
        // Elapsed realtime is used only in the debug log line; the session id and the stored times
        // all come from the parameter.
        long elapsed = SystemClock.elapsedRealtime();

        MeasurementLog data = controller.log;
        MeasurementService.requireLog(data);
        Long elapsedBoxed = elapsed;
        data.debug.logWithArg("Session started, time", elapsedBoxed);

        // The session id is the start time in whole seconds
        long sessionId = timeMillis / 1000L;
        Long sessionIdBoxed = sessionId;
        EventRecorder tracker = controller.recorder;
        MeasurementService.requireRecorder(tracker);
        // The id is recorded both as the _sid user property and in prefs, and the flag is cleared
        // before the _s event is logged.
        tracker.setUserProperty(timeMillis, sessionIdBoxed, "auto", "_sid");

        MeasurementService.requirePrefs(manager);
        manager.sessionId.set(sessionId);
        manager.startNewSession.set(false);

        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId);
        MeasurementService.requireRecorder(tracker);
        String str = "auto";
        tracker.logEvent(timeMillis, bundle, str, "_s");

        String value = manager.referrer.get();
        // A session-start referrer event is logged only when a stored referrer is non-empty.
        if (!TextUtils.isEmpty(value)) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("_ffr", value);
            MeasurementService.requireRecorder(tracker);
            tracker.logEvent(timeMillis, bundle2, str, "_ssr");
        }
    }

    @Override 
    public ScanPhone getModuleInfo2() {
        // Returns null when the barcode holds no phone.
        PhoneParcel m = ((BarcodeParcel) this.target).phone;
        if (m != null) {
            return new ScanPhone(m.number, m.type);
        }
        return null;
    }

    /**
     * The wrapped callback's return value becomes the request result unchanged.
     */
    @Override 
    public Object handleRequest(Request request) {
        return ((Callback) (LambdaBase) this.target).invoke(request);
    }

    @Override
    public void onClose() {
        CampaignTracker.track((CampaignTracker) this.target, null, null);
    }

    /** The card creative finished setting up; nothing waits on it beyond the log line. */
    public void onSetupCompleted() {
        Logger3.logger.debug("in-app setup completed");
    }

    /** A Creative Studio campaign closed: reported to the tracker target like the other in-app events. */
    public void onCampaignClosed(Campaign campaign, LinkedHashMap properties) {
        CampaignTracker.track((CampaignTracker) this.target, campaign, properties);
    }

    @Override 
    public int getMode() {
        // Returns the parcel's format field as is.
        return ((BarcodeParcel) this.target).format;
    }

    @Override 
    public void onResult(Object _ignored) {
        // A kind 3 instance only accepts the result. Other kinds run their PendingWork; a non-null
        // value that is not a Void would throw ClassCastException at the cast.
        switch (this.kind) {
            case 3:
                Void r1 = (Void) _ignored;
                break;
            default:
                Void y = (Void) _ignored;
                ((PendingWork) this.target).run();
        }
    }

    @Override 
    public void onAnalyticsEvent(String name, Bundle params) {
        // While no receiver is registered the target is null and events are dropped silently.
        BreadcrumbReceiver receiver = (BreadcrumbReceiver) this.target;
        if (receiver != null) {
            try {
                String eventJson = buildEventJson(name, params);
                // The "$A$:" prefix is added ahead of the JSON. The timestamp is relative to the
                // crash core's start time, and the write is queued on its worker, so it finishes
                // asynchronously.
                String payload = "$A$:" + eventJson;

                CrashCore manager = receiver.core;
                long ts = System.currentTimeMillis() - manager.startTime;
                manager.worker.queue.submit(new LogWriteTask(manager, ts, payload, 1));
            } catch (JSONException jsonException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    @Override 
    public void registerReceiver(BreadcrumbReceiver receiver) {
        // Replaces whatever target the instance held before; level 3 is Log.DEBUG, so the
        // confirmation only appears when debug logging is enabled for the tag.
        this.target = receiver;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override 
    public ScanTextPair getUrl() {
        // Returns null when there is no URL; the two parcel strings are copied in order after the
        // tag 3.
        StringPairParcelable url = ((BarcodeParcel) this.target).url;
        if (url != null) {
            return new ScanTextPair(3, url.first, url.second);
        }
        return null;
    }

    public void registerCallback() {
        // The task wraps this instance with kind 11 and is handed to runOnMain, so it runs on the
        // main thread.
        BridgeTask cb = new BridgeTask(this, 11);
        SdkHelper loop = AppState.sdkHelper;
        SdkHelper.runOnMainThread(cb);
    }

    @Override 
    public ScanDriverLicense getAppDetails() {
        // Returns null when there is no licence data; otherwise the fields are passed positionally
        // in the order the constructor expects.
        StringFieldsParcel details = ((BarcodeParcel) this.target).driverLicense;
        if (details == null) {
            return null;
        }
        return new ScanDriverLicense(
            details.documentType,
            details.firstName,
            details.middleName,
            details.lastName,
            details.gender,
            details.addressStreet,
            details.addressCity,
            details.addressState,
            details.addressZip,
            details.licenseNumber,
            details.issueDate,
            details.expiryDate,
            details.birthDate,
            details.issuingCountry
            );
    }

    public void saveCymeniaConfig(CymeNiaConfig config) throws JSONException {
        // String.valueOf turns a null config into the text "null", so a null config is stored as
        // that literal rather than as a null preference as in saveRecommendationConfig.
        String json = String.valueOf(config != null ? config.toJson() : null);
        SdkUtils.setStringPreference((Context) this.target, "cymenia_config", json);
    }

    @Override 
    public void onActivityResult(Object result) {
        ActivityOutcome launchResult = (ActivityOutcome) result;
        androidx.fragment.app.P_2 fragmentManager = (androidx.fragment.app.P_2) this.target;
        // pollLast both reads and removes the newest entry, and null means no launch was waiting,
        // so the result is only logged.
        L_2 launched = (L_2) fragmentManager.E.pollLast();
        if (launched == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        PigeonChannel manager = fragmentManager.c;
        String who = launched.a;
        // The result is delivered only when the fragment is still found by its key; otherwise it
        // is logged and discarded.
        androidx.fragment.app.v_2 fragment = manager.findByKey(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
            return;
        }
        int code = launchResult.resultCode;
        fragment.o(launched.b, code, launchResult.data);
    }

    @Override 
    public String getAppName() {
        // Returns the parcel's display value.
        return ((BarcodeParcel) this.target).displayValue;
    }

    @Override 
    public String getSessionId() {
        // Returns the parcel's raw value.
        return ((BarcodeParcel) this.target).rawValue;
    }

    @Override 
    public Rect getBounds() {
        BarcodeParcel h7 = (BarcodeParcel) this.target;
        if (h7.cornerPoints != null) {
            // Starting with inverted extremes lets the first point set every edge. Points (2,5)
            // and (8,1) give left 2, top 1, right 8, bottom 5. An empty non-null array returns
            // those starting extremes unchanged.
            Rect rect = new Rect(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);
            for (int i = 0; i < h7.cornerPoints.length; i++) {
                rect.left = Math.min(rect.left, h7.cornerPoints[i].x);
                rect.right = Math.max(rect.right, h7.cornerPoints[i].x);
                rect.top = Math.min(rect.top, h7.cornerPoints[i].y);
                rect.bottom = Math.max(rect.bottom, h7.cornerPoints[i].y);
            }
            return rect;
        }
        return null;
    }

    @Override 
    public Object setFuture(FutureCompleter completer) {
        CombinedFuture future = (CombinedFuture) this.target;
        // A completer may be attached only once; a second call fails the state check before
        // anything is overwritten.
        boolean unset = (future.completer == null) ? true : false;
        StateChecks.checkState("The result can only set once!", unset);
        future.completer = completer;
        // The returned label embeds this bridge's toString.
        return "ListFuture[" + this + "]";
    }

    @Override 
    public byte[] getPayload() {
        // Returns the parcel's raw bytes array directly.
        return ((BarcodeParcel) this.target).rawBytes;
    }

    @Override 
    public void onMethodCall(ChannelCall call, CallResult result) {
        SpellCheckBinding bridge = (SpellCheckBinding) this.target;
        // With no handler attached, the call returns without touching result.
        if (bridge.handler != null) {
            String spellMethod = call.method;
            Object data = call.arguments;
            // getClass fails fast with a NullPointerException on a null method name.
            spellMethod.getClass();
            // Only initiateSpellCheck is served; every other method is answered with
            // notImplemented.
            if (!spellMethod.equals("SpellCheck.initiateSpellCheck")) {
                ((MethodResult) result).notImplemented();
            } else {
                try {
                    // Arguments are expected as a list whose first item is the language and whose
                    // second is the text, together with the result.
                    ArrayList list = (ArrayList) data;
                    String langCode = (String) list.get(0);
                    String text = (String) list.get(1);
                    ((io.flutter.plugin.editing.g_2) bridge.handler).a(langCode, text, (MethodResult) result);
                } catch (IllegalStateException stateEx) {
                    // An IllegalStateException from the handler is reported as an "error" result
                    // carrying its message.
                    String msg = stateEx.getMessage();
                    ((MethodResult) result).error("error", msg, null);
                }
            }
        }
    }

    public void saveAnalyticsConfig(AnalyticsConfig config) throws JSONException {
        // Same storage rule as saveCymeniaConfig: a null config is stored as the text "null".
        String json = String.valueOf(config != null ? config.toJson() : null);
        SdkUtils.setStringPreference((Context) this.target, "analytics", json);
    }

    @Override 
    public void onEvent(CampaignException event) {
        // The exception message is treated as an error code and mapped to a CampaignError; no
        // properties accompany the report.
        String code = event.getMessage();
        CampaignError error = ErrorCodeLookup.fromCode(code);
        CampaignTracker.reportError((CampaignTracker) this.target, error, null);
    }

    public void saveDataCollectorConfig(DataCollectorConfig config) throws JSONException {
        // The config must be non-null, since toJson is called on it directly.
        String json = config.toJson().toString();
        SdkUtils.setStringPreference((Context) this.target, "data_collector", json);
    }

    public void saveEventStorageConfig(EventStorageConfig config) throws JSONException {
        String json = null;
        // Only maxCount is written. A null config stores a null preference, unlike the
        // String.valueOf savers.
        if (config != null) {
            JSONObject obj = new JSONObject().put("maxCount", config.maxCount);
            Intrinsics.checkNotNullExpressionValue(obj, "JSONObject()\n           \u2026put(\"maxCount\", maxCount)");
            json = obj.toString();
        }
        SdkUtils.setStringPreference((Context) this.target, "event_storage", json);
    }

    @Override 
    public String toString() {
        // Kind 10 prints the boxed value, for example "[Result: <Value: x>]"; every other kind
        // uses Object's default text.
        switch (this.kind) {
            case 10:
                return "[Result: <" + ("Value: " + (BoxedValue) this.target) + ">]";
            default:
                return super.toString();
        }
    }

    @Override 
    public ScanRecord getDeviceMetadata() {
        // Returns null when there is no calendar event. Start and end are each optional and stay
        // null when their parcel is missing.
        CalendarEventParcel meta = ((BarcodeParcel) this.target).calendarEvent;
        if (meta == null) {
            return null;
        }
        ScanDateTime h1 = null;
        CalendarDateTimeParcel t = meta.start;
        if (t != null) {
            h1 = new ScanDateTime(t.rawValue);
        }
        ScanDateTime h2 = null;
        CalendarDateTimeParcel t2 = meta.end;
        if (t2 != null) {
            h2 = new ScanDateTime(t2.rawValue);
        }
        return new ScanRecord(meta.summary, meta.description, meta.location, meta.organizer, meta.status, h1, h2, 5);
    }

    public void saveRecommendationConfig(RecommendationConfig config) throws JSONException {
        String json = null;
        if (config != null) {
            // A null config stores a null preference.
            json = config.toJson().toString();
        }
        SdkUtils.setStringPreference((Context) this.target, "recommendation_config", json);
    }

    public void saveRmnConfig(RmnConfig config) throws JSONException {
        // Same storage rule as saveCymeniaConfig: a null config is stored as the text "null".
        String json = String.valueOf(config != null ? config.toJson() : null);
        SdkUtils.setStringPreference((Context) this.target, "rmn_config", json);
    }

    @Override 
    public int getPriority() {
        // Returns the parcel's valueType.
        return ((BarcodeParcel) this.target).valueType;
    }

    public void saveGeofenceConfig(GeofenceConfig config) {
        String json = null;
        if (config != null) {
            // A null config stores a null preference.
            json = config.toJson().toString();
        }
        SdkUtils.setStringPreference((Context) this.target, "geofence", json);
    }

    @Override 
    public Point[] getPoints() {
        // The parcel's own array is returned, so changing its points also changes what getBounds
        // computes.
        return ((BarcodeParcel) this.target).cornerPoints;
    }



    /**
     * The flag is not stored, and target stays null until registerReceiver sets it.
     */
    public CompositeBridge(int kind, boolean flag) {
        this.kind = kind;
    }

    public CompositeBridge(Callback callback) {
        this.kind = 1;
        this.target = (LambdaBase) callback;
    }

    /**
     * target is set before the listener is added, so a callback that arrives right away already
     * sees the context.
     */
    public CompositeBridge(EventSource iChannel, MeasurementContext context) {
        this.kind = 2;
        this.target = context;
        iChannel.addListener(new ChannelListener(this));
    }

    public CompositeBridge(int kind) {
        this.kind = kind;
        // Kind 24 gets a new LocationState, and every other kind an empty HashMap.
        switch (kind) {
            case 24:
                this.target = new LocationState(22);
                return;
            default:
                this.target = new HashMap<>();
                return;
        }
    }

    public CompositeBridge(SessionTracker target) {
        this.kind = 22;
        // requireNonNull rejects a null tracker here instead of failing at the first cast later.
        Objects.requireNonNull(target);
        this.target = target;
    }

    public CompositeBridge(LogAdapter target) {
        this.kind = 21;
        // requireNonNull rejects a null adapter here instead of failing at the first cast later.
        Objects.requireNonNull(target);
        this.target = target;
    }

    public CompositeBridge(TextView textView) {
        this.kind = 7;
        // The TextView is wrapped in a new helper instead of being stored directly.
        this.target = new TextViewHelper(textView);
    }

    public CompositeBridge(EngineMessenger flutterEngine) {
        this.kind = 15;
        MultiHandler nav = new MultiHandler(8);

        // The navigation channel uses the JSON method codec, and its calls are handled by a
        // MultiHandler built with 8, not by this bridge.
        CallChannel channel = new CallChannel(flutterEngine, "flutter/navigation", JsonCallCodec.INSTANCE, null);
        this.target = channel;
        channel.setHandler(nav);
    }

    public CompositeBridge(Messenger messenger) {
        this.kind = 14;
        // The keyevent channel is built with the JSON message codec.
        this.target = new PigeonChannel(messenger, "flutter/keyevent", JsonMessages.INSTANCE, null);
    }

    public CompositeBridge(Context context) {
        this.kind = 27;
        // Rejects a null context; the preference load and save methods need it.
        Intrinsics.checkNotNullParameter(context, "context");
        this.target = context;
    }

    @Override
    public void handleMessage(ByteBuffer message, BinaryReply reply) {
        // The getClass call fails fast if the shared codec instance is null, and the message is
        // then decoded through it.
        BufferCodec.INSTANCE.getClass();
        BufferCodec.decode(message);
        EngineMessenger engine = (EngineMessenger) this.target;
    }

    /**
     * Because T is erased, the cast does nothing at runtime and the original throwable, checked or
     * not, propagates unwrapped; the RuntimeException return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
