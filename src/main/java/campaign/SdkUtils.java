/*
 * Static helpers used across the SDK. They build the device and user JSON payload, read and write
 * per-context encrypted preferences, check campaign blackout windows and expiry, convert maps and
 * JSON to Bundles, hash bytes, open deep links, download with retries and keep a persistent random
 * user id. Every preference helper opens a fresh EncryptedPrefs through getPreferences. Every
 * writer stores its value as an encrypted string under an encoded key and commits synchronously.
 * getOrCreateUserId, generateRandomId and setLongPreference work together so the first call stores
 * both the id and its creation time. Most helpers log failures and return a default, null or
 * partial result instead of throwing.
 */
package campaign;

import app.bridge2.DeviceInfoCollector;

import app.parcel.PrefKeyEncoder;

import app.remoteconfig2.SdkManager;

import app.sdk.SdkHelper;

import compat.NotificationUtils;

import core.Logger3;

import notification.BlackoutResult;
import notification.BlackoutSchemaException;
import notification.NotificationChannelRegistry;

import app.prefs.EncryptedPrefs;
import app.prefs.EncryptedPrefsFactory;

import schedule.BlackoutWindowParser;

import consent.ConsentSettings;

import android.app.NotificationChannel;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SdkUtils {
    static {
        new LinkedBlockingQueue<>(10);
        new AtomicInteger(0);
    }

    public static MinevelSdkInstance sdkInstance;

    /**
     * Returns height divided by width in pixels, so a portrait 2400x1080 display gives about 2.22
     * and a landscape one gives the reciprocal. The float cast keeps the division from truncating
     * to the integer 2.
     */
    public static float getScreenAspectRatio(Context context) {
        Resources resources = context.getResources();
        return (float) resources.getDisplayMetrics().heightPixels / resources.getDisplayMetrics().widthPixels;
    }

    /**
     * Builds a new wrapper on every call, so callers share no cached instance. The file name comes
     * from SdkHelper for the given context.
     */
    public static EncryptedPrefs getPreferences(Context context) {
        return EncryptedPrefsFactory.create(context, SdkHelper.getSettingsPreferencesName(context));
    }

    /**
     * Each section is added only when its collector returns non-null, so missing data shows up as
     * a missing key rather than a null value.
     */
    public static JSONObject buildUserDetails(Context context) {
        JSONObject jSONObject = new JSONObject();
        ConsentSettings consentSettings = SettingsProvider.getInstance(context).getPushStatus();
        try {
            jSONObject.put("sdkVersion", "8.6.0");
            // Advertising info is gathered only when ad-tracking consent is given, and its aid is
            // also written to preferences as a side effect of building the payload.
            if (consentSettings.adTrackingAllowed) {
                JSONObject advertisingInfo = DeviceInfoCollector.getAdvertisingInfo(context);
                if (advertisingInfo != null) {
                    jSONObject.put("advInfo", advertisingInfo);
                    setStringPreference(context, "aid", advertisingInfo.optString("aid"));
                }
            }
            JSONObject deviceInfo = DeviceInfoCollector.getDeviceInfo(context);
            if (deviceInfo != null) {
                jSONObject.put("deviceInfo", deviceInfo);
            }
            String displayLanguage = Locale.getDefault().getDisplayLanguage();
            if (displayLanguage != null) {
                jSONObject.put("lang", displayLanguage);
            }
            JSONObject appInfo = DeviceInfoCollector.getAppInfo(context);
            if (appInfo != null) {
                jSONObject.put("appInfo", appInfo);
            }
            JSONObject storageInfo = DeviceInfoCollector.getStorageInfo();
            if (storageInfo != null) {
                jSONObject.put("storage", storageInfo);
            }
            Object[] objArr = new Object[1];
            TimeZone timeZone = TimeZone.getDefault();
            objArr[0] = timeZone.getID();
            Logger3.logger.debug("TimeZone - %s", objArr);
            String id = timeZone.getID();
            if (id != null) {
                jSONObject.put("tz", id);
            }
            String networkType = DeviceInfoCollector.getNetworkType(context);
            if (networkType != null) {
                // Wi-Fi is reported as a boolean wifi flag instead of a networkType string, so
                // only one of the two keys appears when a type is known.
                if ("WIFI".equals(networkType)) {
                    jSONObject.put("wifi", true);
                } else {
                    jSONObject.put("networkType", networkType);
                }
            }
            JSONObject screenSizeInfo = DeviceInfoCollector.getScreenSizeInfo(context);
            if (screenSizeInfo != null) {
                jSONObject.put("screenSize", screenSizeInfo);
            }
            // Location is always written. The consent flag is passed to the collector rather than
            // used here to leave the key out.
            jSONObject.put("locn", DeviceInfoCollector.getLocationInfo(new DeviceServices(context, 2), consentSettings.locationAllowed));
            String str = SdkManager.Companion.getPlatformName();
            if (!TextUtils.isEmpty(str)) {
                jSONObject.put("aiq_sdk_sub_type", str);
            }
            String str2 = SdkManager.Companion.getSdkVersion();
            if (!TextUtils.isEmpty(str2)) {
                jSONObject.put("aiq_sdk_sub_version", str2);
            }
            String appStandbyBucket = DeviceInfoCollector.getAppStandbyBucket(context);
            // An empty bucket string is treated as unknown and the key is omitted.
            if (!appStandbyBucket.isEmpty()) {
                jSONObject.put("app_standby_bucket", appStandbyBucket);
            }
            long longPreference = getPreferences(context).getLong("userId_before_recovery", -1L);
            // -1 marks an absent value, so the key is sent only when something was stored under
            // it.
            if (longPreference != -1) {
                jSONObject.put("userId_before_recovery", longPreference);
            }
        } catch (JSONException e) {
            Logger3.logger.error(e, "exception in fetching user details", new Object[0]);
        }
        return jSONObject;
    }

    /**
     * Returns the WebView version or an empty string, never null.
     */
    public static String getWebViewVersion(Context context) {
        String str = null;
        try {
            PackageInfo packageInfo = null;
            // On API 26 and later the platform reports the active WebView package directly. Older
            // releases look up the standard WebView package by name, and a lookup failure is
            // logged and leaves packageInfo null.
            if (Build.VERSION.SDK_INT >= 26) {
                packageInfo = WebView.getCurrentWebViewPackage();
            } else {
                try {
                    packageInfo = context.getPackageManager().getPackageInfo("com.google.android.webview", 0);
                } catch (Throwable th) {
                    Logger3.logger.error(th, "get package info failed", new Object[0]);
                }
            }
            if (packageInfo == null) {
                String defaultUserAgent = WebSettings.getDefaultUserAgent(context);
                if (defaultUserAgent != null) {
                    try {
                        Matcher matcher = Pattern.compile("Chrome/(\\d+\\.\\d+\\.\\d+\\.\\d+)").matcher(defaultUserAgent);
                        if (matcher.find()) {
                            str = matcher.group(matcher.groupCount());
                        }
                    } catch (Throwable th2) {
                        Logger3.logger.error(th2, "parse user agent failed: %s", defaultUserAgent);
                    }
                }
            } else {
                str = packageInfo.versionName;
            }
        } catch (Throwable th3) {
            Logger3.logger.error(th3, "failed to get WebView version", new Object[0]);
        }
        return str == null ? "" : str;
    }

    /**
     * Returns the stored long, or j when the key is absent. If the read throws ClassCastException,
     * the key is overwritten with j and j is returned.
     */
    public static long getLongPreference(long j, Context context, String str) {
        try {
            return getPreferences(context).getLong(str, j);
        } catch (ClassCastException unused) {
            setLongPreference(j, context, str);
            return j;
        }
    }

    /**
     * No blackout object gives UNSPECIFIED and a schema error gives INVALID. Otherwise the result
     * is BLOCK when the parsed window contains j and ALLOW when it does not.
     */
    public static BlackoutResult getBlackoutStatus(JSONObject jSONObject, long j) {
        try {
            JSONObject optJSONObject = jSONObject.optJSONObject("blackout");
            if (optJSONObject == null) {
                return BlackoutResult.UNSPECIFIED;
            }
            return BlackoutWindowParser.parse(optJSONObject).contains(j) ? BlackoutResult.BLOCK : BlackoutResult.ALLOW;
        } catch (BlackoutSchemaException e) {
            Logger3.logger.error(e, "Invalid blackout window schema", new Object[0]);
            return BlackoutResult.INVALID;
        }
    }

    /**
     * Only Boolean, Integer, Long, Double and String values are accepted. A Float, nested object
     * or array throws IllegalArgumentException, and a non-String key fails the cast; a null map
     * gives an empty Bundle.
     */
    public static Bundle toBundle(HashMap hashMap) {
        Bundle bundle = new Bundle();
        if (hashMap != null) {
            for (Object obj : hashMap.keySet()) {
                String str = (String) obj;
                Object obj2 = hashMap.get(str);
                // Null and JSONObject.NULL values are skipped rather than stored, so their keys
                // are simply absent from the Bundle.
                if (obj2 != null && obj2 != JSONObject.NULL) {
                    if (obj2 instanceof Boolean) {
                        bundle.putBoolean(str, ((Boolean) obj2).booleanValue());
                    } else if (obj2 instanceof Integer) {
                        bundle.putInt(str, ((Number) obj2).intValue());
                    } else if (obj2 instanceof Long) {
                        bundle.putLong(str, ((Number) obj2).longValue());
                    } else if (obj2 instanceof Double) {
                        bundle.putDouble(str, ((Number) obj2).doubleValue());
                    } else if (obj2 instanceof String) {
                        bundle.putString(str, (String) obj2);
                    } else {
                        throw new IllegalArgumentException("Unsupported type: " + obj2.getClass());
                    }
                }
            }
        }
        return bundle;
    }

    /**
     * Only the top level is flattened, so any nested object or array reaches toBundle and makes it
     * throw. JSONObject.NULL is filtered here before toBundle checks for it again.
     */
    public static Bundle jsonToBundle(JSONObject jSONObject) throws JSONException {
        Iterator keys = jSONObject.keys();
        HashMap hashMap = new HashMap();
        while (keys.hasNext()) {
            String str = (String) keys.next();
            Object obj = jSONObject.get(str);
            if (obj != JSONObject.NULL) {
                hashMap.put(str, obj);
            }
        }
        return toBundle(hashMap);
    }

    /**
     * A missing key reads as an empty string. Use getStringPreferenceOrDefault when absence must
     * be told apart from a stored empty value.
     */
    public static String getStringPreference(Context context, String str) {
        return getPreferences(context).getString(str, "");
    }

    public static String getStringPreferenceOrDefault(Context context, String str, String str2) {
        return getPreferences(context).getString(str, str2);
    }

    /**
     * Hashes the bytes with the named algorithm and returns lowercase hex, high nibble first, two
     * characters per byte. Byte 0xAB (-85) gives (b>>4)&15 = 10 and b&15 = 11, which is "ab"; the
     * mask drops the sign bits that the arithmetic shift copies in. An unknown algorithm name
     * returns null.
     */
    public static String computeDigest(String str, byte[] bArr) {
        try {
            MessageDigest instance = MessageDigest.getInstance(str);
            instance.update(bArr);
            byte[] digest = instance.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(Integer.toHexString((b >> 4) & 15));
                sb.append(Integer.toHexString(b & 15));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException unused) {
            return null;
        }
    }

    /**
     * Keeps channels whose id starts with the prefix in the check or is exactly "po" or "pho".
     * Every element must be a NotificationChannel or the cast throws.
     */
    public static ArrayList filterAiquaChannels(Collection collection) {
        ArrayList arrayList = new ArrayList();
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            NotificationChannel notificationChannel = (NotificationChannel) it.next();
            String id = notificationChannel.getId();
            if (id.startsWith("AIQUA_") || id.equals("po") || id.equals("pho")) {
                arrayList.add(notificationChannel);
            }
        }
        return arrayList;
    }

    /**
     * Records the message and only the direct cause's message. A null context leaves out
     * networkType, an unknown type is reported as "none", and any failure returns null instead of
     * throwing.
     */
    public static JSONObject buildErrorJson(Context context, Throwable th) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("msg", th.getMessage());
            Throwable cause = th.getCause();
            if (cause != null) {
                jSONObject.put("cause", cause.getMessage());
            }
            if (context != null) {
                String networkType = DeviceInfoCollector.getNetworkType(context);
                if (networkType == null) {
                    jSONObject.put("networkType", "none");
                } else {
                    jSONObject.put("networkType", networkType);
                }
            }
            return jSONObject;
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Writes go through the wrapped SharedPreferences editor with the value turned into an
     * encrypted string. commit blocks until the write is done, and a failed write is only logged,
     * so the caller gets no signal.
     */
    public static void setIntPreference(int i, Context context, String str) {
        EncryptedPrefs preferences = getPreferences(context);
        SharedPreferences.Editor edit = preferences.preferences.edit();
        String valueOf = String.valueOf(i);
        if (valueOf == null) {
            edit.putString(PrefKeyEncoder.encode(str), null);
        } else {
            edit.putString(PrefKeyEncoder.encode(str), EncryptedPrefs.encrypt(preferences, valueOf));
        }
        if (!edit.commit()) {
            Logger3.logger.warn("setPreference fail", new Object[0]);
        }
    }

    /**
     * Uses the same encrypted string write as setIntPreference. getLongPreference also calls this
     * to replace an entry of the wrong type.
     */
    public static void setLongPreference(long j, Context context, String str) {
        EncryptedPrefs preferences = getPreferences(context);
        SharedPreferences.Editor edit = preferences.preferences.edit();
        String valueOf = String.valueOf(j);
        if (valueOf == null) {
            edit.putString(PrefKeyEncoder.encode(str), null);
        } else {
            edit.putString(PrefKeyEncoder.encode(str), EncryptedPrefs.encrypt(preferences, valueOf));
        }
        if (!edit.commit()) {
            Logger3.logger.warn("setPreference fail", new Object[0]);
        }
    }

    public static void setLastClickNotification(Context context, long j) {
        saveNotificationTime(j, context, "lastClickNotification");
    }

    /** An in-app click counts for click attribution like a notification click (the caller logs the event). */
    public static void onInAppClicked(Context context, long j) {
        setLastClickNotification(context, j);
    }

    /**
     * An empty link does nothing. The link must not be null, since isEmpty is called on it first.
     */
    public static void openDeepLink(Context context, Bundle bundle, String str) {
        if (str.isEmpty()) {
            return;
        }
        Logger3 logger2 = Logger3.logger;
        logger2.debug("Starting activity by deep link: %s", str);
        // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is required when starting an activity from a
        // context that is not an Activity.
        Intent addFlags = new Intent("android.intent.action.VIEW").setData(Uri.parse(str)).addFlags(268435456);
        if (bundle != null) {
            addFlags.putExtras(bundle);
        }
        // A launch failure, such as no app handling the URI, is logged instead of thrown.
        try {
            context.startActivity(addFlags);
        } catch (Throwable th) {
            logger2.logError(th, "Start activity by deep link failed: %s", str);
        }
    }

    public static void setStringPreference(Context context, String str, String str2) {
        EncryptedPrefs preferences = getPreferences(context);
        SharedPreferences.Editor edit = preferences.preferences.edit();
        // Passing null to putString removes the key in SharedPreferences, so a null value clears
        // the entry.
        if (str2 == null) {
            edit.putString(PrefKeyEncoder.encode(str), null);
        } else {
            edit.putString(PrefKeyEncoder.encode(str), EncryptedPrefs.encrypt(preferences, str2));
        }
        if (!edit.commit()) {
            Logger3.logger.warn("setPreference fail", new Object[0]);
        }
    }

    public static void setBooleanPreference(Context context, String str, boolean z) {
        EncryptedPrefs preferences = getPreferences(context);
        SharedPreferences.Editor edit = preferences.preferences.edit();
        String valueOf = String.valueOf(z);
        if (valueOf == null) {
            edit.putString(PrefKeyEncoder.encode(str), null);
        } else {
            edit.putString(PrefKeyEncoder.encode(str), EncryptedPrefs.encrypt(preferences, valueOf));
        }
        if (!edit.commit()) {
            Logger3.logger.warn("setPreference fail", new Object[0]);
        }
    }

    /**
     * Null is ignored and any Throwable from close is logged, so cleanup code can call this
     * without its own try block.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable th) {
                Logger3.logger.error(th, "close failed", new Object[0]);
            }
        }
    }

    public static boolean getBooleanPreference(Context context, String str, boolean z) {
        return getPreferences(context).getBoolean(str, z);
    }

    /**
     * A null str never matches, and because the test is str.equals(candidate), a null candidate
     * never matches either. An empty candidate list returns false.
     */
    public static boolean isOneOf(String str, String... strArr) {
        Logger3.logger.debug("oneOf - %s", str);
        if (str == null) {
            return false;
        }
        for (String str2 : strArr) {
            if (str.equals(str2)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Exceptions from building the URL or opening the connection propagate. Failures during an
     * attempt are counted instead, and the loop stops after three of them.
     */
    public static byte[] downloadWithRetry(String str) throws IOException {
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
        Random secureRandom = new SecureRandom();
        ByteArrayOutputStream byteArrayOutputStream = null;
        double d5 = 0.5d;
        int i = 0;
        while (true) {
            InputStream inputStream = null;
            try {
                httpURLConnection.connect();
                // Only status 200 counts as success. The body is read in 8 KiB chunks, and the
                // break skips the attempt count check.
                if (httpURLConnection.getResponseCode() == 200) {
                    inputStream = httpURLConnection.getInputStream();
                    byteArrayOutputStream = new ByteArrayOutputStream();
                    byte[] bArr = new byte[8192];
                    while (true) {
                        int read = inputStream.read(bArr);
                        if (read == -1) {
                            break;
                        }
                        byteArrayOutputStream.write(bArr, 0, read);
                    }
                    httpURLConnection.disconnect();
                    closeQuietly(inputStream);
                    closeQuietly(byteArrayOutputStream);
                    break;
                }
                // Non-200 response: wait a randomized back-off that grows with each attempt.
                double d6 = d5 * 0.5d;
                double d2 = 1.5d * d5;
                // The wait is uniform in [0.5·d5, 1.5·d5) seconds, and d5 then grows 1.5 times.
                // The first wait is 0.25–0.75 s, the second 0.375–1.125 s and the third
                // 0.5625–1.6875 s, because the third non-200 reply still sleeps before the count
                // check ends the loop.
                long nextDouble = (long) (1000.0d * (((d2 - d6) * secureRandom.nextDouble()) + d6));
                Logger3.logger.debug("randomBackOffTimeInMillis: %d, %d", nextDouble, i);
                Thread.sleep(nextDouble);
                i++;
                httpURLConnection.disconnect();
                closeQuietly(byteArrayOutputStream);
                d5 = d2;
            } catch (InterruptedException e) {
                Logger3.logger.error(e, "Thread interrupted", new Object[0]);
                Thread.currentThread().interrupt();
                httpURLConnection.disconnect();
                closeQuietly(inputStream);
                closeQuietly(byteArrayOutputStream);
                break;
            } catch (Exception e2) {
                i++;
                Logger3.logger.error(e2, "Exception in downloading", new Object[0]);
                httpURLConnection.disconnect();
                closeQuietly(inputStream);
                closeQuietly(byteArrayOutputStream);
            } catch (Throwable th) {
                httpURLConnection.disconnect();
                closeQuietly(inputStream);
                closeQuietly(byteArrayOutputStream);
                throw th;
            }
            if (i >= 3) {
                break;
            }
            // A disconnected connection sends nothing more, so each retry opens a new one.
            httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
        }
        // When no attempt ever created a buffer, the result is an empty array rather than null.
        if (byteArrayOutputStream == null) {
            return new ByteArrayOutputStream().toByteArray();
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * A missing or null expiration_time gives UNSPECIFIED, and a value that is not a positive
     * number gives INVALID. Otherwise j is truncated from millis to seconds and compared with
     * expiration_time. With expiration_time 100, j = 100999 gives 100, which is ALLOW, and j =
     * 101000 gives 101, which is BLOCK.
     */
    public static BlackoutResult checkExpiration(JSONObject jSONObject, long j) {
        if (jSONObject.isNull("expiration_time")) {
            return BlackoutResult.UNSPECIFIED;
        }
        long optLong = jSONObject.optLong("expiration_time", 0L);
        if (optLong <= 0) {
            return BlackoutResult.INVALID;
        }
        return (j / 1000) > optLong ? BlackoutResult.BLOCK : BlackoutResult.ALLOW;
    }

    /**
     * Stores {"id": j, "time": current seconds} as a JSON string under key str, replacing any
     * earlier record.
     */
    public static void saveNotificationTime(long j, Context context, String str) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("id", j);
            jSONObject.put("time", currentTimeSeconds());
            setStringPreference(context, str, jSONObject.toString());
        } catch (JSONException e) {
            Logger3.logger.error(e, "JSONException in setting notification and time", new Object[0]);
        }
    }

    /**
     * Truncates, so 1999 ms reads as 1 s.
     */
    public static long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    public static boolean isNonEmpty(String str) {
        return (str == null || str.isEmpty()) ? false : true;
    }

    /**
     * On API 26 and later it compares counts only. It returns true when the system reports as many
     * matching channels as the registry holds, so a missing or extra channel gives false. Older
     * releases hand the check to NotificationUtils with the compat app context.
     */
    public static boolean areNotificationsEnabled(Context context) {
        NotificationChannelRegistry forContext = NotificationChannelRegistry.factory.getInstance(context);
        if (Build.VERSION.SDK_INT >= 26) {
            int size = filterAiquaChannels(forContext.manager.getNotificationChannels()).size();
            return filterAiquaChannels(forContext.getChannels().values()).size() == size;
        }
        return NotificationUtils.areEnabled(forContext.compat.appContext);
    }

    /**
     * The result lies in [0, Long.MAX_VALUE]. Negatives are incremented before abs because
     * abs(Long.MIN_VALUE) stays negative, so MIN_VALUE becomes MAX_VALUE and -1 becomes 0. The
     * creation time in millis is also stored under userIdCreateTime.
     */
    public static long generateRandomId(Context context) {
        Random random;
        try {
            // Uses SHA1PRNG when it is available and falls back to the default SecureRandom when
            // it is not.
            random = SecureRandom.getInstance("SHA1PRNG");
        } catch (NoSuchAlgorithmException unused) {
            random = new SecureRandom();
        }
        long nextLong = random.nextLong();
        if (nextLong < 0) {
            nextLong++;
        }
        long abs = Math.abs(nextLong);
        setLongPreference(System.currentTimeMillis(), context, "userIdCreateTime");
        return abs;
    }

    /**
     * A null context returns 0 without touching storage.
     */
    public static long getOrCreateUserId(Context context) {
        long j;
        // Locking on the class stops two threads from both reading -1 and storing different ids.
        synchronized (SdkUtils.class) {
            j = 0;
            if (context != null) {
                long longPreference = getPreferences(context).getLong("QG_USER_ID", -1L);
                // -1 marks no stored id. Generated ids are never negative, so they cannot clash
                // with this marker.
                if (longPreference == -1) {
                    long generateRandomId = generateRandomId(context);
                    setLongPreference(generateRandomId, context, "QG_USER_ID");
                    Logger3.logger.debug("Minevel Id is Generated: %s", Long.valueOf(generateRandomId));
                    j = generateRandomId;
                } else {
                    j = longPreference;
                }
            }
        }
        return j;
    }
}
