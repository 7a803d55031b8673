/*
 * Builds and sends analytics events and keeps a session sync alarm going through AlarmManager.
 * Every send path reads the analytics config stored under the analytics preference. trackSession
 * takes the pending session count from the SessionTracker encrypted prefs and builds a body with
 * createEventBody, which merges in the collectAppInfo fields. It posts that body with postEvent,
 * rewrites the count and the last-sent time, and arms the next alarm through scheduleSyncAlarm.
 * checkInit fills the cached package fields and must run before they are read, and a single
 * started HandlerThread serves runOnWorkerThread.
 */
package campaign

import app.bridge2.AnalyticsConfigParser
import compat.PackageFlags
import ProtocolHub.RunnableTask
import core.Logger3
import app.parcel.PrefKeyEncoder
import app.remoteconfig2.SdkManager
import app.prefs.EncryptedPrefs
import app.prefs.EncryptedPrefsFactory

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

import androidx.collection.ArrayMap

import com.minevel.aiqua.sdk.SessionTracker.SessionTrackReceiver

import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets
import java.util.Locale

import org.json.JSONObject

object AnalyticsHelper {
    /**
     * Started in init and never stopped here; its looper backs workerHandler and decides which
     * callers of runOnWorkerThread run their action inline.
     */
    val workerThread: HandlerThread

    val workerHandler: Handler

    /**
     * Stays empty until checkInit reads a version name, and while it is empty checkInit repeats
     * the package lookup on every call.
     */
    @JvmField var appVersion: String = ""

    var buildNumber: Long = 0L

    @JvmField var sessionId: String = ""

    @JvmField var syncTimestamp: Long = 0L

    @JvmField var targetSdkVersion: Int = 0

    init {
        val handlerThread = HandlerThread(AnalyticsHelper::class.java.simpleName)
        handlerThread.start()
        this.workerThread = handlerThread
        this.workerHandler = Handler(this.workerThread.getLooper())
    }

    /**
     * Returns a flat JSON object with fixed device fields plus every map entry renamed with a ce_
     * prefix. App info is written first and params second, so a param named app_id overwrites
     * ce_app_id. Any exception, including one from collectAppInfo, is logged and turns into null,
     * which callers must handle.
     */
    fun createEventBody(context: Context, eventName: String, params: ArrayMap<String, Any?>): JSONObject? {
        try {
            val jsonObj = JSONObject()
            jsonObj.put("event", eventName)
            jsonObj.put("cookie", SdkUtils.getOrCreateUserId(context))
            jsonObj.put("os", "Android " + Build.VERSION.RELEASE)
            jsonObj.put("app", "android")
            jsonObj.put("timestamp", System.currentTimeMillis())
            for (paramsEntry in collectAppInfo(context).entries) {
                jsonObj.put("ce_%s".format(paramsEntry.key), paramsEntry.value)
            }
            for (paramsEntry in params.entries) {
                jsonObj.put("ce_%s".format(paramsEntry.key), paramsEntry.value)
            }
            return jsonObj
        } catch (t: Throwable) {
            Logger3.logger.error(t, "create event body failed")
            return null
        }
    }

    /**
     * Arms a one-shot alarm at triggerAtMillis that fires createSyncPendingIntent, but only when
     * the stored analytics interval is non-zero. A missing preference, config or interval counts
     * as 0 and returns without touching any alarm. Any alarm holding the same PendingIntent is
     * cancelled before the new one is set.
     */
    fun scheduleSyncAlarm(context: Context, triggerAtMillis: Long) {
        val strPref = SdkUtils.getStringPreference(context, "analytics")
        val newSdkConf =
            if (strPref != null) AnalyticsConfigParser.parse(strPref) else null
        val interval =
            newSdkConf?.airis?.aggregation ?: 0L
        if (1000L * interval == 0L) {
            return
        }
        val currentConfigJson = SdkUtils.getStringPreference(context, "analytics")
        val currentConfig =
            if (currentConfigJson != null) AnalyticsConfigParser.parse(currentConfigJson) else null
        val currentInterval =
            currentConfig?.airis?.aggregation ?: 0L
        if (1000L * currentInterval != 0L) {
            val alarmManager =
                context.getSystemService("alarm") as? AlarmManager
            alarmManager?.cancel(createSyncPendingIntent(context))
        }
        val alarmManager =
            context.getSystemService("alarm") as? AlarmManager
        if (alarmManager != null) {
            Logger3.logger.info("arrange sync alarm: %d", triggerAtMillis)
            alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, createSyncPendingIntent(context))
        }
    }

    /**
     * Increments the persisted crash count and stores a fatal_error event body as a string,
     * without sending it. A count stored under another type throws ClassCastException, so the
     * count is reset to 0 and this crash records a count of 1.
     */
    @JvmStatic fun recordFatalError(context: Context, exception: Throwable) {
        var prefInt: Int
        try {
            prefInt = SdkUtils.getPreferences(context).getInt("airis_crash_count", 0)
        } catch (ignored: ClassCastException) {
            SdkUtils.setIntPreference(0, context, "airis_crash_count")
            prefInt = 0
        }
        val count = prefInt + 1
        SdkUtils.setIntPreference(count, context, "airis_crash_count")
        val params = ArrayMap<String, Any?>()
        // For example, an IllegalStateException with message boom yields
        // java.lang.IllegalStateException: boom.
        val error = "%s: %s".format(exception.javaClass.name, exception.message)
        params.put("error", error)
        params.put("count", count)
        val createEventBody = createEventBody(context, "fatal_error", params)
        Logger3.logger.info("onFatalError: %s, %s", *arrayOf(exception.message, createEventBody))
        SdkUtils.setStringPreference(context, "airis_uncaught_exception", createEventBody?.toString())
    }

    /**
     * Sends the pending session count when it is due and, on every path past the config check,
     * ends by requesting the next sync alarm. forceUpdate bypasses only the cooldown, not the
     * zero-count check.
     */
    @JvmStatic fun trackSession(context: Context, forceUpdate: Boolean) {
        checkInit(context)
        var strPref = SdkUtils.getStringPreference(context, "analytics")
        val newSdkConf = if (strPref != null) AnalyticsConfigParser.parse(strPref) else null
        val analytics = newSdkConf?.airis
        if (analytics == null || analytics.domain.isNullOrEmpty()
            || analytics.api.isNullOrEmpty()) {
            Logger3.logger.info("track session but no analytics")
            return
        }
        // The interval is in seconds, so 600 gives 600000 ms. A zero interval disables the
        // cooldown and, through scheduleSyncAlarm, the alarm as well.
        val cooldownMs = analytics.aggregation * 1000L
        val anonymousPrefs = EncryptedPrefsFactory.create(context, "SessionTracker")
        val sessionCount = anonymousPrefs.getInt("sessionCount", 0)
        if (sessionCount == 0) {
            Logger3.logger.info("track session but no session count: %d", sessionCount)
            scheduleSyncAlarm(context, System.currentTimeMillis() + cooldownMs)
            return
        }
        val lastTrackSessionTimestamp = anonymousPrefs.getLong("lastTrackSessionTimestamp", 0L)
        val sharedPrefs = anonymousPrefs.preferences
        // Example: with an interval of 600 s and the last send at T, a run at T+200000 ms finds
        // 200000 < 600000. Nothing is sent, and the alarm is set for T+600000, the end of the
        // cooldown, rather than now plus a full interval.
        if (!forceUpdate && cooldownMs != 0L && System.currentTimeMillis() - lastTrackSessionTimestamp < cooldownMs) {
            Logger3.logger.info("track session but is cool down: %d", sessionCount)
            sharedPrefs.edit().putString(
                PrefKeyEncoder.encode("sessionCount"),
                EncryptedPrefs.encrypt(anonymousPrefs, sessionCount.toString())).commit()
            scheduleSyncAlarm(context, lastTrackSessionTimestamp + cooldownMs)
            return
        }
        val params = ArrayMap<String, Any?>()
        params.put("count", sessionCount)
        val createEventBody = createEventBody(context, "sessions", params)
        // If the body could not be built, nothing is written and the count waits for the next run.
        if (createEventBody != null) {
            if (postEvent(context, createEventBody)) {
                Logger3.logger.info("track session success: %d", sessionCount)
                // Only a successful post clears the count to 0 and records the send time, which
                // starts the next cooldown. A failed post keeps the count, so the next run sends
                // it again.
                sharedPrefs.edit()
                    .putString(
                        PrefKeyEncoder.encode("lastTrackSessionTimestamp"),
                        EncryptedPrefs.encrypt(anonymousPrefs, System.currentTimeMillis().toString())
                    )
                    .putString(
                        PrefKeyEncoder.encode("sessionCount"),
                        EncryptedPrefs.encrypt(anonymousPrefs, "0")
                    )
                    .commit()
            } else {
                Logger3.logger.info("track session failed: %d", sessionCount)
                sharedPrefs.edit()
                    .putString(
                        PrefKeyEncoder.encode("sessionCount"),
                        EncryptedPrefs.encrypt(anonymousPrefs, sessionCount.toString())
                    )
                    .commit()
            }
        }
        scheduleSyncAlarm(context, System.currentTimeMillis() + cooldownMs)
    }

    /**
     * Runs action at once when the caller is already on the worker thread, catching and logging
     * any throwable so the caller never sees it. From any other thread the action is queued on
     * workerHandler and runs later, so callers must not rely on it having finished.
     */
    @JvmStatic fun runOnWorkerThread(action: Runnable) {
        if (workerThread.looper == Looper.myLooper()) {
            try {
                action.run()
            } catch (t: Throwable) {
                Logger3.logger.error(t, "execute failed")
            }
        } else {
            workerHandler.post(RunnableTask(action, 1))
        }
    }

    /**
     * Posts body as JSON to the configured analytics url and returns true only for a 2xx response.
     * A missing config, host or url returns false before any connection is opened. Every exception
     * is logged and also gives false, and an opened connection is always disconnected. The host
     * value is added to body itself, so the caller's object carries a host field afterwards.
     */
    @JvmStatic fun postEvent(context: Context, body: JSONObject): Boolean {
        var httpUrlConnection: HttpURLConnection? = null
        try {
            val eventName = body.optString("event", "no event name")
            val strPref = SdkUtils.getStringPreference(context, "analytics")
            val newSdkConf = if (strPref != null) AnalyticsConfigParser.parse(strPref) else null
            val analyticsConf = newSdkConf?.airis ?: return false
            val host = analyticsConf.domain ?: return false
            val api = analyticsConf.api ?: return false
            val url = URL(api)
            Logger3.logger.info("track event: %s", eventName)
            httpUrlConnection = url.openConnection() as HttpURLConnection
            httpUrlConnection.setRequestMethod("POST")
            httpUrlConnection.setConnectTimeout(10000)
            httpUrlConnection.setReadTimeout(30000)
            httpUrlConnection.setUseCaches(false)
            httpUrlConnection.setDoOutput(true)
            httpUrlConnection.setDoInput(true)
            httpUrlConnection.addRequestProperty("content-type", "application/json")
            httpUrlConnection.connect()
            httpUrlConnection.getOutputStream().use { outputStream ->
                body.put("host", host)
                val jsonBytes = body.toString().toByteArray(StandardCharsets.UTF_8)
                outputStream.write(jsonBytes)
            }
            val responseCode = httpUrlConnection.getResponseCode()
            Logger3.logger.info(
                "track event response: %s, %d", *arrayOf(eventName, responseCode)
            )
            // For example, 204 gives true, while 304 or 500 gives false.
            if (responseCode in 200..299) {
                return true
            }
            return false
        } catch (t: Throwable) {
            Logger3.logger.error(t, "track event failed: %s", body)
            return false
        } finally {
            httpUrlConnection?.disconnect()
        }
    }

    /**
     * Gathers app, device and SDK fields that createEventBody prefixes with ce_. checkInit runs
     * first, so the cached version fields are filled when the package lookup succeeds; otherwise
     * they keep their defaults of empty text, 0 and 0.
     */
    fun collectAppInfo(context: Context): ArrayMap<String, Any?> {
        checkInit(context)
        val hashMap = ArrayMap<String, Any?>()
        hashMap.put("identifier", context.getPackageName())
        var strId = SettingsProvider.appId
        // The app id falls back from SettingsProvider.appId to the stored appId preference, and
        // becomes Unknown only when that lookup gives null.
        strId = if (strId != null) strId else SdkUtils.getPreferences(context).getString("appId", "") ?: "Unknown"
        hashMap.put("app_id", strId)
        hashMap.put("app_version", appVersion)
        hashMap.put("target_sdk_version", targetSdkVersion)
        hashMap.put("minevel_id", SdkUtils.getOrCreateUserId(context))
        hashMap.put("session_id", sessionId)
        hashMap.put("sdk_version", SdkManager.sdkVersion)
        hashMap.put("sdk_type", SdkManager.platformName)
        hashMap.put("model", "%s %s".format(*arrayOf(Build.MANUFACTURER, Build.MODEL)))
        hashMap.put("os_version", java.lang.String.valueOf(Build.VERSION.SDK_INT).toString())
        val str = Locale.getDefault().toString()
        // A default locale of en_US is sent as en-US.
        hashMap.put("language", str.replace("_", "-"))
        hashMap.put("build_flavor", SdkManager.environment)
        hashMap.put("build_type", "release")
        hashMap.put("build_number", buildNumber)
        return hashMap
    }

    /**
     * The intent is bound to this package and to SessionTrackReceiver and uses request code 0 on
     * every call, so each call yields an equal PendingIntent. That lets scheduleSyncAlarm cancel
     * the alarm it set before.
     */
    fun createSyncPendingIntent(context: Context): PendingIntent {
        val intent = Intent("com.minevel.aiqua.sdk.SessionTracker.ACTION_SESSION_SYNC_TIMEOUT")
        intent.setPackage(context.packageName)
        intent.setComponent(ComponentName(context, SessionTrackReceiver::class.java))
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * Does nothing once a lookup has found a version name. API 33 and up pass the
     * PackageFlags.getAll() flags, older levels pass 0, and failures are logged and leave the
     * fields as they were.
     */
    fun checkInit(context: Context) {
        if (appVersion.isEmpty()) {
            try {
                var packageInfo: PackageInfo
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    packageInfo = context.getPackageManager().getPackageInfo(context.packageName, PackageFlags.getAll())
                } else {
                    packageInfo = context.getPackageManager().getPackageInfo(context.packageName, 0)
                }
                // A missing applicationInfo gives -1. buildNumber uses longVersionCode from API 28
                // and the int versionCode below it.
                targetSdkVersion = packageInfo.applicationInfo?.targetSdkVersion ?: -1
                appVersion = packageInfo.versionName ?: ""
                buildNumber = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode else packageInfo.versionCode.toLong()
                Logger3.logger.info(
                    "prepare (target sdk and app version): %d, %s, %d",
                    *arrayOf(targetSdkVersion, appVersion, buildNumber)
                )
            } catch (t: Throwable) {
                Logger3.logger.error(t, "failed to get package info")
            }
        }
    }

    /** Start-up: fills the package fields and uploads the crash reports an earlier process saved. */
    @JvmStatic fun initialize(context: Context) {
        checkInit(context)
        runOnWorkerThread(CrashStartupTask(context.applicationContext as Application, 0))
    }
}
