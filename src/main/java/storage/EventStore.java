/*
 * SQLite queue of analytics events waiting for upload: table minevel_event_string, one row per
 * event, the event JSON encrypted with SecurePrefs in column event_string. EventBatcher inserts
 * events, reads them back for the upload and deletes the rows the server acknowledged. The owner
 * opens database through helper; failures are passed to handleError, which rebuilds the table
 * when SQLite reports corruption.
 */
package storage;

import app.codec.SecurePrefs;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class EventStore {
    public static final Factory FACTORY = new Factory();

    public final Context context;
    public final SQLiteOpenHelper helper;
    public SQLiteDatabase database;

    public EventStore(Context context) {
        this.context = context;
        this.helper = new Helper(context);
    }

    /** Returns the row id, or -1 when nothing was written. */
    public final long insertEvent(JSONObject event, long timestamp) {
        String encrypted = SecurePrefs.encrypt(event.toString(), SecurePrefs.generateKey(this.context));
        if (encrypted == null) {
            return -1L;
        }
        ContentValues values = new ContentValues();
        values.put("event_string", encrypted);
        values.put("timestamp", timestamp);
        return this.database.insert("minevel_event_string", null, values);
    }

    /** All rows, oldest first; the caller closes the cursor. */
    public final Cursor queryEvents() {
        return this.database.query("minevel_event_string", null, null, null, null, null, "_id ASC");
    }

    /** The decrypted event strings, oldest first; rows that do not decrypt are skipped. */
    public final List<String> getAll() {
        List<String> events = new ArrayList<>();
        byte[] key = SecurePrefs.generateKey(this.context);
        try (Cursor cursor = queryEvents()) {
            int column = cursor.getColumnIndexOrThrow("event_string");
            while (cursor.moveToNext()) {
                String event = SecurePrefs.decrypt(cursor.getString(column), key);
                if (event != null) {
                    events.add(event);
                }
            }
        }
        return events;
    }

    public final void handleError(Throwable throwable) {
        SQLiteDatabase database = this.database;
        if (throwable instanceof SQLiteDatabaseCorruptException && database != null) {
            try {
                database.execSQL("DROP TABLE IF EXISTS minevel_event_string");
                this.helper.onCreate(database);
            } catch (Throwable ignored) {
                // the table stays as it is; the next failure tries again
            }
        }
    }

    /** One store per process. */
    public static final class Factory {
        private EventStore instance;

        public synchronized EventStore getInstance(Context context) {
            if (instance == null) {
                instance = new EventStore(context.getApplicationContext() != null ? context.getApplicationContext() : context);
            }
            return instance;
        }
    }

    private static final class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, "minevel_event_string.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS minevel_event_string (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "event_string TEXT NOT NULL, timestamp INTEGER NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS minevel_event_string");
            onCreate(db);
        }
    }
}
