/*
 * Stores tracked events in a local SQLite table, encrypting each event's name and payload with a
 * key derived from the context on every read and write. insertEvent writes rows, getEventsSince
 * and readEvents turn rows back into TrackedEvent arrays newest first, and deleteOverflowedEvents
 * trims the table to a size limit read from preferences. Every method shares the database field,
 * catches all failures, logs them and returns an empty or zero result. Each failure is passed to
 * handleDatabaseError, which rebuilds the table only when SQLite reports corruption.
 */
package app.eventstore;

import kotlin.jvm.internal.Intrinsics;

import app.bridge.CompositeBridge;

import sync.EventLock;

import app.bridge2.EventStorageConfigParser;

import campaign.SdkUtils;

import app.codec.SecurePrefs;

import app.remoteconfig.EventStorageConfig;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseCorruptException;

import core.Logger3;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import event.TrackedEvent;

public final class EventStore {
    public static final EventLock lock = new EventLock(11);
    public static EventStore instance;
    public SQLiteDatabase database;
    public final Context context;
    public final EventDatabaseHelper helper;
    /**
     * Only its target, read as a Context, is used here, as the preference store that holds the
     * event storage limit.
     */
    public final CompositeBridge configStore;

    public EventStore(Context context) {
        this.context = context;
        this.helper = new EventDatabaseHelper(context);
        this.configStore = new CompositeBridge(context);
    }

    /** One store per process, created on first use. */
    public static synchronized EventStore getInstance(Context context) {
        if (instance == null) {
            instance = new EventStore(context);
        }
        return instance;
    }

    public final void insertEvent(TrackedEvent trackedEvent) {
        // The key is derived again from the context on each call, the same way readEvents and the
        // upgrade path derive it, so rows written here are read back with a matching key.
        byte[] keyBytes = SecurePrefs.generateKey(this.context);
        String eventName = SecurePrefs.encrypt(trackedEvent.name, keyBytes);
        // A null or empty encrypted name means nothing is written, and the event is dropped with
        // only a debug log.
        if (eventName == null || eventName.length() == 0) {
            Logger3.log.debug("create event failed (no event name)");
            return;
        }
        ContentValues values = new ContentValues();
        values.put("name", eventName);
        values.put("timestamp", trackedEvent.timestamp);
        // A null payload becomes the text "null", which readEvents cannot parse as an object, so
        // that event comes back with a null payload.
        values.put("event_payload", SecurePrefs.encrypt(String.valueOf(trackedEvent.payload), keyBytes));
        try {
            SQLiteDatabase it = this.database;
            Intrinsics.checkNotNull(it);
            it.insert("minevel_logged_event", null, values);
        } catch (Throwable throwable) {
            Logger3.log.error(throwable, "create event failed");
            // Only a corruption error leads to a rebuild; any other failure leaves the table
            // unchanged and this event is not stored.
            handleDatabaseError(throwable);
        }
    }

    /**
     * Selects rows whose timestamp is at or after the argument, newest first; for example, with
     * 1000 a row at 1000 is returned and a row at 999 is not.
     */
    public final TrackedEvent[] getEventsSince(long timestamp) {
        String[] selectionArgs = new String[]{String.valueOf(timestamp)};
        try {
            SQLiteDatabase it = this.database;
            Intrinsics.checkNotNull(it);
            Cursor cursor = it.query(
                    "minevel_logged_event",
                    null,
                    "timestamp >= ?",
                    selectionArgs,
                    null,
                    null,
                    "timestamp DESC",
                    null
            );
            Intrinsics.checkNotNullExpressionValue(cursor, "db!!.query(\n            …       null\n            )");
            // readEvents closes the cursor and turns rows that fail to decrypt or parse into
            // skipped rows or null payloads.
            return readEvents(cursor);
        } catch (Throwable throwable) {
            Logger3.log.error(throwable, "get events before timestamp failed");
            handleDatabaseError(throwable);
            return new TrackedEvent[0];
        }
    }

    public final void deleteOverflowedEvents() {
        try {
            Cursor cursor = getAllEvents();
            if (cursor == null) {
                return;
            }
            try {
                // getAllEvents fetches at most maxCount + 1 rows, newest first, so the count
                // exceeds the limit only when the table holds more than maxCount rows.
                int cursorCount = cursor.getCount();
                int maxCount = getMaxEventCount();
                if (cursorCount > maxCount) {
                    // The last row is the newest one past the limit, and deleting every row with a
                    // timestamp below its value plus one removes it and all older rows. For
                    // example, with a limit of 200 and 250 stored rows, the 201st newest row at
                    // 5000 is found and all rows up to 5000 are deleted, including any of the
                    // newest 200 that share 5000.
                    cursor.moveToLast();
                    long lastTimestamp = cursor.getLong(cursor.getColumnIndexOrThrow("timestamp"));
                    deleteEvents("timestamp < ?", new String[]{String.valueOf(lastTimestamp + 1)});
                }
            } finally {
                cursor.close();
            }
        } catch (Throwable throwable) {
            Logger3.log.error(throwable, "delete overflowed events failed");
            handleDatabaseError(throwable);
        }
    }

    /**
     * Returns the number of rows removed, or 0 on failure; as with SQLiteDatabase.delete, a null
     * where clause deletes every row.
     */
    public final int deleteEvents(String whereClause, String[] whereArgs) {
        try {
            SQLiteDatabase it = this.database;
            Intrinsics.checkNotNull(it);
            return it.delete("minevel_logged_event", whereClause, whereArgs);
        } catch (Throwable throwable) {
            Logger3.log.error(throwable, "delete events failed");
            handleDatabaseError(throwable);
            return 0;
        }
    }

    // Configured maximum number of stored events, 200 when nothing is configured
    private final int getMaxEventCount() {
        String maxCountStr = SdkUtils.getStringPreferenceOrDefault((Context) this.configStore.target, "event_storage", null);
        EventStorageConfig eventStorageConfig = maxCountStr != null ? EventStorageConfigParser.parse(maxCountStr) : null;
        return eventStorageConfig != null ? eventStorageConfig.maxCount : 200;
    }

    /**
     * The limit of maxCount + 1 lets deleteOverflowedEvents tell whether the table is over the
     * limit without reading it all. A null return on failure is treated by that caller as nothing
     * to trim.
     */
    private final Cursor getAllEvents() {
        int maxCount = getMaxEventCount();
        try {
            SQLiteDatabase it = this.database;
            Intrinsics.checkNotNull(it);
            return it.query(
                    "minevel_logged_event",
                    null,
                    null,
                    (String[]) null,
                    null,
                    null,
                    "timestamp DESC",
                    String.valueOf(maxCount + 1)
            );
        } catch (Throwable throwable) {
            Logger3.log.error(throwable, "get all events failed");
            handleDatabaseError(throwable);
            return null;
        }
    }

    /**
     * A rebuild happens only for a corruption error while a database is set. It drops the event
     * table and recreates it empty, so every stored event is lost. Other errors get no handling
     * beyond the caller's log, and a failing rebuild is only logged.
     */
    public final void handleDatabaseError(Throwable throwable) {
        SQLiteDatabase database = this.database;
        if (throwable instanceof SQLiteDatabaseCorruptException && database != null) {
            try {
                Logger3.log.debug("trying to rebuild database");
                this.helper.dropAndRecreate(database);
            } catch (Throwable throwable2) {
                Logger3.log.warn(throwable2, "database rebuild failed");
            }
        }
    }

    /**
     * Walks the cursor from its current position and decrypts each row's name and payload with one
     * key. Rows whose name does not decrypt are skipped; a payload that does not decrypt or is not
     * a JSON object leaves the event in place with a null payload. The cursor is always closed,
     * and any failure discards the rows read so far and returns an empty array.
     */
    public final TrackedEvent[] readEvents(Cursor cursor) {
        TrackedEvent[] events;
        try {
            try {
                ArrayList items = new ArrayList();
                byte[] keyBytes = SecurePrefs.generateKey(this.context);
                while (cursor.moveToNext()) {
                    String eventName = SecurePrefs.decrypt(cursor.getString(cursor.getColumnIndexOrThrow("name")), keyBytes);
                    if (eventName == null) {
                        continue;
                    }
                    long timestamp = cursor.getLong(cursor.getColumnIndexOrThrow("timestamp"));
                    String payload = SecurePrefs.decrypt(cursor.getString(cursor.getColumnIndexOrThrow("event_payload")), keyBytes);
                    JSONObject payloadJson = null;
                    if (payload != null) {
                        try {
                            payloadJson = new JSONObject(payload);
                        } catch (JSONException throwable) {
                            Logger3.log.error(throwable, "Invalid JSON format: %s", payload);
                        }
                    }
                    items.add(new TrackedEvent(timestamp, eventName, payloadJson));
                }

                Object[] array = items.toArray(new TrackedEvent[0]);

                events = (TrackedEvent[]) array;
            } finally {
                cursor.close();
            }
        } catch (Throwable throwable) {
            Logger3.log.error(throwable, "get events from cursor failed");
            handleDatabaseError(throwable);
            return new TrackedEvent[0];
        }
        return events;
    }
}
