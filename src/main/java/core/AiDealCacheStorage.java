/*
 * One small SQLite database with two parts. The retail-media event queue (table events: _id,
 * timestamp in ms, eventInfo = the event JSON encrypted with SecurePrefs) is filled and trimmed by
 * the ads analytics client, which reads the rows back as (id, event) pairs. The TTL cache (table
 * cache) keeps a few values for a number of seconds: the CymeNia ids, the current page and the
 * last user-server answer. Each cache entry is kept as {"type": class name, "value": value}.
 */
package core;

import app.codec.SecurePrefs;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Pair;

public final class AiDealCacheStorage {
    /** Rows kept in the event queue; older rows beyond it are deleted. */
    private static final int MAX_EVENTS = 1000;

    /** The page type and value last read from the cached current page. */
    public static String pageType;
    public static int pageValue;

    private final Application application;
    private SQLiteOpenHelper helper;

    public AiDealCacheStorage(Application application) {
        this.application = application;
    }

    public static void setPageType(String type, int value) {
        pageType = type;
        pageValue = value;
    }

    /** Returns null when the database cannot be opened. */
    public final synchronized SQLiteDatabase openDatabase(Context context) {
        try {
            if (this.helper == null) {
                Context appContext = context.getApplicationContext();
                this.helper = new Helper(appContext != null ? appContext : context);
            }
            return this.helper.getWritableDatabase();
        } catch (Throwable t) {
            return null;
        }
    }

    /** The queued events, oldest first, as (Long id, JSONObject event); unreadable rows are skipped. */
    public final ArrayList<Pair> loadEvents(Context context) {
        ArrayList<Pair> events = new ArrayList<>();
        SQLiteDatabase db = openDatabase(context);
        if (db == null) {
            return events;
        }
        byte[] key = SecurePrefs.generateKey(context);
        try (Cursor cursor = db.query("events", new String[]{"_id", "eventInfo"}, null, null, null, null, "_id ASC")) {
            while (cursor.moveToNext()) {
                String json = SecurePrefs.decrypt(cursor.getString(1), key);
                if (json == null) {
                    continue;
                }
                try {
                    events.add(new Pair(cursor.getLong(0), new JSONObject(json)));
                } catch (JSONException ignored) {
                    // a row that is not a JSON object is not sent
                }
            }
        }
        return events;
    }

    public final ArrayList<Pair> getUnsentEvents(Context context) {
        return loadEvents(context);
    }

    /** Deletes all but the newest MAX_EVENTS rows and returns the number deleted. */
    public final int deleteOverflowed(Context context) {
        SQLiteDatabase db = openDatabase(context);
        if (db == null) {
            return 0;
        }
        return db.delete("events", "_id NOT IN (SELECT _id FROM events ORDER BY _id DESC LIMIT ?)",
                new String[]{String.valueOf(MAX_EVENTS)});
    }

    public final int getEventCount(Context context) {
        SQLiteDatabase db = openDatabase(context);
        return db == null ? 0 : (int) DatabaseUtils.queryNumEntries(db, "events");
    }

    /** Keeps value under key for ttlSec seconds, replacing an earlier entry. */
    public final void store(int ttlSec, Object value, String key) {
        SQLiteDatabase db = openDatabase(this.application);
        if (db == null) {
            return;
        }
        try {
            JSONObject entry = new JSONObject()
                    .put("type", value == null ? null : value.getClass().getSimpleName())
                    .put("value", value);
            ContentValues values = new ContentValues();
            values.put("key", key);
            values.put("entry", entry.toString());
            values.put("expires_at", System.currentTimeMillis() + ttlSec * 1000L);
            db.insertWithOnConflict("cache", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (JSONException ignored) {
            // a value JSON cannot hold (NaN) is not cached
        }
    }

    public final void save(int ttlSec, String value, String key) {
        store(ttlSec, value, key);
    }

    /** The cached entry {"type", "value"} under key, or null when absent or expired. */
    public final JSONObject getJson(String key) {
        SQLiteDatabase db = openDatabase(this.application);
        if (db == null) {
            return null;
        }
        try (Cursor cursor = db.query("cache", new String[]{"entry"}, "key = ? AND expires_at > ?",
                new String[]{key, String.valueOf(System.currentTimeMillis())}, null, null, null)) {
            return cursor.moveToFirst() ? new JSONObject(cursor.getString(0)) : null;
        } catch (JSONException e) {
            return null;
        }
    }

    /** The cached value under key as text, or null when absent or expired. */
    public final String getValue(String key) {
        JSONObject entry = getJson(key);
        return entry == null || entry.isNull("value") ? null : entry.optString("value");
    }

    private static final class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, "ai_deal_cache.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, timestamp INTEGER NOT NULL, eventInfo TEXT)");
            db.execSQL("CREATE TABLE cache (key TEXT PRIMARY KEY, entry TEXT, expires_at INTEGER NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS events");
            db.execSQL("DROP TABLE IF EXISTS cache");
            onCreate(db);
        }
    }
}
