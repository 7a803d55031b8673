/*
 * Keeps analytics events in a local store and decides when to hand them to DispatchTask for
 * sending. addEvent and setUserDetails either flush at once or leave sending to a periodic task,
 * whose rate updateBatchInterval derives from the collector config. Every flush runs on one
 * single-thread executor. processResponse then deletes the stored events a response echoes back
 * and prunes echoed profile and user-detail keys from preferences. The cached profile and user
 * details are guarded by lock, while the interval and scheduled future are guarded by the object's
 * monitor.
 */
package app.analytics;

import ProtocolHub.CallbackQueue;

import kotlin.jvm.internal.Intrinsics;

import storage.EventStore;

import app.cymenia.InAppCampaignTask;
import app.bridge.CompositeBridge;
import app.camera.DispatchTask;
import app.codec.SecurePrefs;
import app.net.Dispatcher;
import app.sdk.SdkHelper;

import campaign.SdkUtils;

import core.Logger3;

import kotlin.io.CloseableKt;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EventBatcher {

    public final CallbackQueue apiClient;
    public final Context context;
    public final DispatchTask flushTask;
    /**
     * Guards profile and userDetails; the batch-interval fields use the object monitor instead.
     */
    public final ReentrantLock lock;
    public final EventStore store;
    /**
     * Core size 1, so periodic and on-demand flushes never overlap and run in submission order.
     */
    public final ScheduledThreadPoolExecutor flushExecutor;
    public final CompositeBridge preferences;
    public JSONObject profile;
    public JSONObject userDetails;
    /**
     * Written by AdvertisingIdCollector under this object's monitor; null whenever the id must not
     * be attached.
     */
    public String advertisingId;
    /**
     * Seconds between periodic flushes; 0 means every added event triggers a flush.
     */
    public volatile long batchInterval;
    public long lastFlushTime;
    /**
     * Handle of the periodic flush; null when batchInterval is 0.
     */
    public ScheduledFuture flushFuture;
    public boolean flushPending;
    public boolean flushing;

    public EventBatcher(final Context appContext, Dispatcher restClient, EventStore eventStore) {
        Intrinsics.checkNotNullParameter(appContext, "context");
        Intrinsics.checkNotNullParameter(restClient, "restClient");
        context = appContext;
        store = eventStore;
        apiClient = new CallbackQueue(appContext, restClient);
        lock = new ReentrantLock();
        preferences = new CompositeBridge(appContext);
        flushExecutor = new ScheduledThreadPoolExecutor(1);
        // updateBatchInterval at the end needs preferences, flushExecutor and flushTask already
        // assigned, so it must stay the last step.
        flushTask = new DispatchTask(this, 15);
        JSONObject jsonObject;
        try {
            final String str = SdkUtils.getStringPreferenceOrDefault(appContext,
                    "profileAsString", "{}");
            Intrinsics.checkNotNullExpressionValue(str, "getPreference(context, PROFILE_AS_STRING, \"{}\")");
            jsonObject = new JSONObject(str);
        } catch (final Throwable t) {
            // A missing preference reads as {}, and an unparsable one falls back to an empty
            // object, so profile is never null.
            jsonObject = new JSONObject();
        }
        profile = jsonObject;
        CompositeBridge screenPrefs = preferences;
        JSONObject jsonObject2;
        try {
            // Reads the same preference key that setUserDetails and processResponse write, through
            // the bridge's target context.
            String str2 = SdkUtils.getStringPreferenceOrDefault((Context) screenPrefs.target,
                    "userDetailsAsString", "{}");
            Intrinsics.checkNotNullExpressionValue(str2, "getPreference(context, U\u2026_DETAILS_AS_STRING, \"{}\")");
            jsonObject2 = new JSONObject(str2);
        } catch (Throwable t) {
            jsonObject2 = new JSONObject();
        }
        userDetails = jsonObject2;
        // The field starts at 0, so a configured interval of 0 counts as unchanged and triggers no
        // flush here; any other value schedules the periodic task.
        updateBatchInterval();
    }

    // Clears cached keys whose values equal the ones in the incoming object.
    public static JSONObject removeUnchanged(JSONObject cached, JSONObject incoming) {
        // Values are compared by their string forms, and JSONObject.put with null removes the key.
        // Example: cached {a:1,b:2} with incoming {a:1,b:3} leaves {b:2}. Keys absent from cached
        // are skipped. Any failure returns null, and callers then skip saving.
        try {
            Iterator<String> keys = incoming.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object cachedValue = cached.opt(key);
                if (cachedValue == null) {
                    continue;
                }
                Object incomingValue = incoming.opt(key);
                String incomingText = incomingValue != null ? incomingValue.toString() : null;
                Object cachedText = cachedValue.toString();
                if (Intrinsics.areEqual(incomingText, cachedText)) {
                    cached.put(key, null);
                }
            }
            return cached;
        } catch (Throwable t) {
            Logger3.instance.error(t, "remote sent data from preference failed");
            return null;
        }
    }

    /**
     * Stores the event with the current time, then flushes at once when batching is off or when
     * the table holds at least 100 rows.
     */
    public final void addEvent(JSONObject jSONObject) {
        EventStore eventStore = this.store;
        int rowCount = 0;
        try {
            long insertEvent = eventStore.insertEvent(jSONObject, System.currentTimeMillis());
            // A negative row id means the insert failed, so the in-app campaign task is posted
            // only for stored events.
            if (insertEvent >= 0) {
                SdkHelper.runOnMainThread(new InAppCampaignTask(jSONObject, 1));
            }
        } catch (Throwable t) {
            Logger3.instance.error(t, "Failed to add event");
        }
        if (this.batchInterval != 0) {
            try {
                // If counting fails, rowCount stays 0, so no early flush happens and the periodic
                // task sends the events later.
                rowCount = (int) DatabaseUtils.queryNumEntries(eventStore.database,
                        "minevel_event_string");
            } catch (Throwable t) {
                Logger3.instance.warn(t, "get row count failed");
                eventStore.handleError(t);
            }
            // With batching on, only flush early once enough events are stored.
            if (rowCount < 100) {
                return;
            }
        }
        flush();
    }

    /**
     * Clears only the in-memory caches; the saved preference strings keep their values.
     */
    public final void resetCache() {
        ReentrantLock reentrantLock = lock;
        reentrantLock.lock();
        try {
            profile = new JSONObject();
            userDetails = new JSONObject();
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Merges the update into the cached user details, overwriting keys it repeats, and saves the
     * whole merged object rather than just the update.
     */
    public final void setUserDetails(JSONObject userDetailsUpdate) {
        ReentrantLock reentrantLock = lock;
        reentrantLock.lock();
        try {
            Iterator<String> keys = userDetailsUpdate.keys();
            Intrinsics.checkNotNullExpressionValue(keys, "json.keys()");
            while (keys.hasNext()) {
                String key = keys.next();
                userDetails.put(key, userDetailsUpdate.get(key));
            }
            CompositeBridge prefs = preferences;
            SdkUtils.setStringPreference((Context) prefs.target, "userDetailsAsString",
                    userDetails.toString());
        } catch (Throwable t) {
            // A merge or save error is logged and the lock is still released below; the rethrow
            // path covers only a failure while logging.
            try {
                Logger3.instance.error(t, "Failed to set user details");
            } catch (Throwable th) {
                reentrantLock.unlock();
                throw th;
            }
        }
        reentrantLock.unlock();
        // With batching on, the update waits for the next periodic flush.
        if (this.batchInterval == 0) {
            flush();
        }
    }

    /**
     * Handles a flush response in two steps: it deletes stored events that the response lists
     * under events, then prunes saved profile and user-detail keys the response echoes with equal
     * values.
     */
    public final void processResponse(JSONObject response) {
        CompositeBridge compositeBridge;
        try {
            EventStore eventStore;
            JSONArray events = response.optJSONArray("events");
            if (events == null) {
                events = new JSONArray();
            }
            ArrayList successfulEvents = new ArrayList();
            int length = events.length();
            for (int i = 0; i < length; i++) {
                JSONObject event = events.optJSONObject(i);
                if (event != null) {
                    String string = event.toString();
                    Intrinsics.checkNotNullExpressionValue(string, "event.toString()");
                    // Matching below uses exact string equality against each row's decrypted text.
                    successfulEvents.add(string);
                }
            }
            eventStore = this.store;
            try {
                ArrayList rawEvents = new ArrayList();
                ArrayList parsedEvents = new ArrayList();
                // One key decrypts every row; a row whose decryption yields null never matches and
                // is kept.
                byte[] keyBytes = SecurePrefs.generateKey(eventStore.context);
                Cursor queryEvents = eventStore.queryEvents();
                if (queryEvents != null) {
                    try {
                        Cursor cursor = queryEvents;
                        while (cursor.moveToNext()) {
                            String rawString = cursor.getString(cursor.getColumnIndexOrThrow(
                                    "event_string"));
                            String decrypted = SecurePrefs.decrypt(rawString, keyBytes);
                            if (decrypted != null && successfulEvents.contains(decrypted)) {
                                Intrinsics.checkNotNullExpressionValue(rawString, "rawString");
                                // rawEvents keeps the raw stored text used as the delete
                                // argument, and parsedEvents keeps the parsed event at the same
                                // index.
                                rawEvents.add(rawString);
                                parsedEvents.add(new JSONObject(decrypted));
                            }
                        }
                    } catch (Throwable t) {
                        CloseableKt.closeFinally(queryEvents, t);
                        // A read failure propagates to the outer catch, which logs it and passes
                        // it to handleError.
                        throw t;
                    }
                    queryEvents.close();
                }
                if (!rawEvents.isEmpty()) {
                    SQLiteDatabase sQLiteDatabase = eventStore.database;
                    Intrinsics.checkNotNull(sQLiteDatabase);
                    // All deletes share one transaction, which is marked successful only when at
                    // least one delete removed a row.
                    sQLiteDatabase.beginTransaction();
                    try {
                        ArrayList deletedEvents = new ArrayList();
                        int i2 = 0;
                        int i3 = 0;
                        for (Object str : rawEvents) {
                            int i4 = i2 + 1;
                            if (i2 < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            String str2 = (String) str;
                            try {
                                SQLiteDatabase sQLiteDatabase2 = eventStore.database;
                                Intrinsics.checkNotNull(sQLiteDatabase2);
                                if (sQLiteDatabase2.delete("minevel_event_string",
                                        "event_string == ?", new String[]{str2}) > 0) {
                                    // i2 indexes both lists, so each deleted row is paired with
                                    // its parsed event for the notification below.
                                    deletedEvents.add(parsedEvents.get(i2));
                                    i3++;
                                }
                            } catch (Throwable t) {
                                // A failed delete is logged with its index and skipped, and the
                                // remaining deletes still run.
                                Logger3.instance.warn(t, "delete event failed: %d", i2);
                            }
                            i2 = i4;
                        }
                        if (i3 > 0) {
                            SQLiteDatabase sQLiteDatabase3 = eventStore.database;
                            Intrinsics.checkNotNull(sQLiteDatabase3);
                            sQLiteDatabase3.setTransactionSuccessful();
                            Iterator it = deletedEvents.iterator();
                            while (it.hasNext()) {
                                JSONObject jSONObject = (JSONObject) it.next();
                                Intrinsics.checkNotNullParameter(jSONObject, "event");
                                // Each deleted event is announced on the main thread with argument
                                // 2, where addEvent uses 1 after insertion.
                                SdkHelper.runOnMainThread(new InAppCampaignTask(jSONObject, 2));
                            }
                        }
                    } finally {
                        SQLiteDatabase sQLiteDatabase4 = eventStore.database;
                        Intrinsics.checkNotNull(sQLiteDatabase4);
                        sQLiteDatabase4.endTransaction();
                    }
                }
            } catch (Throwable t2) {
                Logger3.instance.warn(t2, "delete events failed");
                // Store errors stop here, so the preference pruning below still runs.
                eventStore.handleError(t2);
            }
            compositeBridge = this.preferences;
            String preference = SdkUtils.getStringPreferenceOrDefault((Context) compositeBridge.target,
                    "profileAsString", "{}");
            Intrinsics.checkNotNullExpressionValue(preference, "getPreference(context, PROFILE_AS_STRING, \"{}\")");
            // Works from the saved preference string, not the profile field, and rewrites only the
            // preference; the in-memory caches keep their values.
            JSONObject jSONObject2 = new JSONObject(preference);
            JSONObject jSONObject3 = response.optJSONObject("profiles"); if (jSONObject3 == null) {
                jSONObject3 = new JSONObject();
            }
            JSONObject before = removeUnchanged(jSONObject2, jSONObject3);
            // A null result means a failure that is already logged, and the saved value is left
            // unchanged.
            if (before != null) {
                SdkUtils.setStringPreference((Context) compositeBridge.target, "profileAsString", before.toString());
            }
            String preference2 = SdkUtils.getStringPreferenceOrDefault((Context) compositeBridge.target,
                    "userDetailsAsString", "{}");
            Intrinsics.checkNotNullExpressionValue(preference2, "getPreference(context, U\u2026_DETAILS_AS_STRING, \"{}\")");
            JSONObject before2 = new JSONObject(preference2);
            JSONObject afterJSONObject = response.optJSONObject("user_details"); if (afterJSONObject == null) {
                afterJSONObject = new JSONObject();
            }
            JSONObject afterJSONObject2 = removeUnchanged(before2, afterJSONObject);
            if (afterJSONObject2 != null) {
                SdkUtils.setStringPreference((Context) compositeBridge.target, "userDetailsAsString", afterJSONObject2.toString());
            }
        } catch (Throwable th) {
            // Any failure, including a JSON parse error, reaches the caller unchanged.
            throw sneakyThrow(th);
        }
    }

    public final void flush() {
        // Returns immediately; the send happens on the executor thread.
        flushExecutor.execute(flushTask);
    }

    /**
     * Re-reads the collector config and reschedules only when the interval changed. Example: 30
     * cancels any old task and schedules a first flush after 5 s, then one every 30 s. A value of
     * -1 is logged and treated as 15, and 0 cancels the task and flushes once.
     */
    public final synchronized void updateBatchInterval() {
        long batchInterval = preferences.getDataCollectorConfig().batchInterval;
        if (batchInterval < 0) {
            Logger3.instance.warning("invalid batch interval, fallback to default: %d",
                    batchInterval);
        }
        long interval = batchInterval >= 0 ? batchInterval : 15;
        long current = this.batchInterval;
        if (interval != current) {
            Logger3.instance.debug("setup batch interval: %d -> %d", current, interval);
            this.batchInterval = interval;
            if (this.flushFuture != null) {
                // cancel(false) lets a flush that is already running finish.
                this.flushFuture.cancel(false);
            }
            this.flushFuture = null;
            if (this.batchInterval > 0) {
                this.flushFuture = flushExecutor.scheduleAtFixedRate(flushTask, 5,
                        this.batchInterval, TimeUnit.SECONDS);
            } else {
                flush();
            }
        } else {
            Logger3.instance.debug("setup batch interval (not changed): %d", current);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so checked throwables pass through untouched; the return type
        // only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
