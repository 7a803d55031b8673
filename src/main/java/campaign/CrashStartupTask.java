/*
 * Runs one of two startup jobs, chosen by mode. Mode 0 reads crash reports that an earlier process
 * saved in preferences as JSON strings, and hands each one that parses to RollbarCrashSender or
 * AirisCrashSender for upload. Any other mode decides whether a new analytics session starts;
 * LifecycleObserver posts this with 1 on entering the foreground. When a session starts, it sets
 * AnalyticsHelper.sessionId and raises an encrypted session counter.
 */
package campaign;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.bridge.CompositeBridge;
import app.parcel.PrefKeyEncoder;

import core.Logger3;

import app.prefs.EncryptedPrefs;
import app.prefs.EncryptedPrefsFactory;

import org.json.JSONObject;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class CrashStartupTask implements Runnable {
    public final int mode;
    public final Application application;

    /**
     * The int only selects the branch in run: 0 is the crash upload path and every other value is
     * the session path.
     */
    public CrashStartupTask(Application application, int mode) {
        this.mode = mode;
        this.application = application;
    }

    public final void run() {
        Application application = this.application;
        switch (this.mode) {
            case 0:
                CompositeBridge contextHolder = new CompositeBridge(application);
                String stringPreference = SdkUtils.getStringPreference(application, "rollbar_uncaught_exception");
                JSONObject jSONObject = null;
                // Corrupt or partial JSON is swallowed, so that report is not sent but stays
                // stored, because only a sender that succeeds clears the key.
                if (stringPreference != null) {
                    try {
                        jSONObject = new JSONObject(stringPreference);
                    } catch (Throwable unused) {
                    }
                }
                if (jSONObject != null) {
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RollbarCrashSender(application, jSONObject, contextHolder, null));
                }
                String stringPreference2 = SdkUtils.getStringPreference((Context) contextHolder.target, "airis_uncaught_exception");
                JSONObject jSONObject2 = null;
                if (stringPreference2 != null) {
                    try {
                        jSONObject2 = new JSONObject(stringPreference2);
                    } catch (Throwable unused2) {
                    }
                }
                if (jSONObject2 != null) {
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AirisCrashSender(application, jSONObject2, contextHolder, null));
                    return;
                }
                return;
            default:
                long currentTimeMillis = System.currentTimeMillis();
                // A gap above 1800000 ms since syncTimestamp starts a new session. A stamp set 10
                // minutes ago gives 600000 and keeps the current session. A stamp of 0 makes the
                // gap the whole epoch time, so a new session always starts.
                boolean newSession = currentTimeMillis - AnalyticsHelper.syncTimestamp > 1800000L;
                // The stamp is reset on every call in this branch, so the next call counts as a
                // new session until syncTimestamp is set again.
                AnalyticsHelper.syncTimestamp = 0;
                if (newSession) {
                    AnalyticsHelper.sessionId = SdkUtils.getOrCreateUserId(application) + "_" + currentTimeMillis;
                    EncryptedPrefs open = EncryptedPrefsFactory.create(application, "SessionTracker");
                    int i = open.getInt("sessionCount", 0) + 1;
                    SharedPreferences.Editor edit = open.preferences.edit();
                    String valueOf = String.valueOf(i);
                    edit.putString(PrefKeyEncoder.encode("sessionCount"), valueOf != null ? EncryptedPrefs.encrypt(open, valueOf) : null);
                    edit.apply();
                    Logger3.instance.log("onForeground (new session): %s, %d", AnalyticsHelper.sessionId, Integer.valueOf(i));
                    AnalyticsHelper.trackSession(application, false);
                } else {
                    Logger3.instance.log("onForeground: %s", AnalyticsHelper.sessionId);
                    return;
                }
        }
    }
}
