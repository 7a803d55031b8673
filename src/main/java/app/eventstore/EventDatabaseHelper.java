/*
 * Creates and versions the SQLite database that holds the event table: one row per event with an
 * encrypted name, a timestamp and an encrypted JSON payload, indexed by timestamp. A fresh install
 * runs onCreate. Opening a database from an older version runs onUpgrade, which copies old rows
 * into a temporary table in the new layout, swaps it in and recreates the index, all in one
 * transaction. Downgrades, upgrades outside that migration and failed migrations fall back to
 * dropAndRecreate, which empties the table; EventStore also calls it when it meets a corrupt
 * database.
 */
package app.eventstore;

import kotlin.jvm.internal.Intrinsics;

import app.codec.SecurePrefs;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import core.Logger3;

import org.json.JSONObject;

/**
 * Represents an [SQLiteOpenHelper] that holds a single table for logging events.
 *
 * @param context the context of the database
 */
public final class EventDatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "minevel_logged_event.db";

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade. Only upgrades from below 3 to 3 or above
     * are migrated, and any other version change empties the table.
     */
    private static final int DATABASE_VERSION = 3;

    /**
     * Has the same columns as the table built in onCreate, so after the rename in onUpgrade the
     * migrated table matches a freshly created one.
     */
    private static final String CREATE_TEMP_TABLE_SQL = "\n        CREATE TABLE minevel_logged_event_temp (\n            _id INTEGER PRIMARY KEY,\n            name TEXT NOT NULL,\n            timestamp INTEGER NOT NULL,\n            event_payload TEXT\n        )\n    ";

    private static final String CREATE_INDEX_SQL = "\n    CREATE INDEX IF NOT EXISTS idx_timestamp\n    ON minevel_logged_event (timestamp)\n";

    /**
     * Holds the context as passed in, not the application context given to the superclass, and is
     * used only to derive the encryption key during migration.
     */
    public final Context context;

    /**
     * Falls back to the given context when getApplicationContext returns null.
     */
    private static Context applicationContextOrDefault(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Context applicationContext = context.getApplicationContext();
        return applicationContext == null ? context : applicationContext;
    }

    public EventDatabaseHelper(Context context) {
        super(applicationContextOrDefault(context), DATABASE_NAME, null, DATABASE_VERSION);

        this.context = context;
    }

    /**
     * A failed DROP is only logged and onCreate still runs. Because its CREATE TABLE has no IF NOT
     * EXISTS, a table left behind makes that step throw to the caller.
     */
    public final void dropAndRecreate(SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        try {
            db.execSQL("DROP TABLE IF EXISTS minevel_logged_event");
        } catch (Throwable throwable) {
            Logger3.log.error(throwable, "drop database failed: %s", DATABASE_NAME);
        }
        onCreate(db);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");

        // The index statement tolerates an index that already exists, but the table statement
        // fails if the table is already present.
        db.execSQL("\n        CREATE TABLE minevel_logged_event (\n            _id INTEGER PRIMARY KEY,\n            name TEXT NOT NULL,\n            timestamp INTEGER NOT NULL,\n            event_payload TEXT\n        )\n    ");
        db.execSQL("\n    CREATE INDEX IF NOT EXISTS idx_timestamp\n    ON minevel_logged_event (timestamp)\n");
    }

    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        Intrinsics.checkNotNullParameter(db, "db");

        Logger3.log.debug("onDowngrade [%s]: %d -> %d", DATABASE_NAME, oldVersion, newVersion);
        // Any downgrade discards stored events instead of converting them.
        dropAndRecreate(db);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        Intrinsics.checkNotNullParameter(db, "db");

        Logger3.log.debug("onUpgrade [%s]: %d -> %d", DATABASE_NAME, oldVersion, newVersion);

        // upgrade the database data from oldVersion to newVersion right now
        if (oldVersion >= 3 || newVersion < 3) {
            // Any version change other than from below 3 to 3 or above rebuilds the table empty;
            // for example, 2 to 3 migrates, while 3 to 4 wipes.
            dropAndRecreate(db);
            return;
        }

        Logger3.log.debug("begin database transaction");
        // Creating the temp table, copying the rows, dropping the old table, renaming and indexing
        // all run in this transaction, which is committed once they succeed or the table has been
        // rebuilt.
        db.beginTransaction();

        try {
            // create the temp table
            Logger3.log.debug("create the temp table");
            db.execSQL(CREATE_TEMP_TABLE_SQL);

            // copy the data from the old table to the temp table
            Logger3.log.debug("copy the data from the old table to the temp table");
            String TABLE_NAME = "minevel_logged_event";
            String[] columns = null;
            String selection = null;
            String[] selectionArgs = null;
            String groupBy = null;
            String having = null;
            String orderBy = null;

            Cursor cursor = db.query(
                    TABLE_NAME,
                    columns,
                    selection,
                    selectionArgs,
                    groupBy,
                    having,
                    orderBy
            );

            try {
                if (cursor.moveToFirst()) {
                    int nameIndex = cursor.getColumnIndexOrThrow("name");
                    int timestampIndex = cursor.getColumnIndexOrThrow("timestamp");
                    // Old rows keep their JSON in a parameters column. A table without that column
                    // throws here, which lands in the catch and rebuilds the table.
                    int parametersIndex = cursor.getColumnIndexOrThrow("parameters");

                    boolean shouldDecrypt = false;
                    byte[] keyBytes = SecurePrefs.generateKey(this.context);


                    // Rows written at version 2 are encrypted and are decrypted first; version 1
                    // rows are used as stored.
                    if (oldVersion == 2) {
                        shouldDecrypt = true;
                    }

                    do {

                        String name;
                        String parameters;
                        long timestamp;
                        JSONObject payload;
                        ContentValues values;

                        name = cursor.getString(nameIndex);
                        if (shouldDecrypt) {
                            name = SecurePrefs.decrypt(name, keyBytes);
                        }
                        timestamp = cursor.getLong(timestampIndex);
                        parameters = cursor.getString(parametersIndex);
                        if (shouldDecrypt) {
                            parameters = SecurePrefs.decrypt(parameters, keyBytes);
                        }

                        // parameters that are not valid JSON are stored as null
                        String parametersJson;
                        if (parameters != null) {
                            try {
                                parametersJson = new JSONObject(parameters).toString();
                            } catch (Throwable throwable) {
                                parametersJson = null;
                            }
                        } else {
                            parametersJson = null;
                        }

                        // Each old row becomes a payload object holding the event name and the
                        // parameters as a JSON string rather than a nested object, plus fixed qgts
                        // and uuid values. With org.json, a null name or parameters value leaves
                        // that key out.
                        payload = new JSONObject()
                                .put("eventName", name)
                                .put("parameters", parametersJson)
                                .put("qgts", 0L)
                                .put("uuid", "");


                        values = new ContentValues();
                        // The name and payload are encrypted with the same derived key, so a
                        // version 1 row ends up encrypted like rows that EventStore writes.
                        values.put("name", SecurePrefs.encrypt(name, keyBytes));
                        values.put("timestamp", timestamp);
                        values.put("event_payload", SecurePrefs.encrypt(payload.toString(), keyBytes));

                        db.insert("minevel_logged_event_temp", null, values);
                    } while (cursor.moveToNext());
                }
            } finally {
                cursor.close();
            }

            // drop the old table
            Logger3.log.debug("drop the old table");
            // Dropping the old table first frees its name, so the rename can then put the migrated
            // rows under the name EventStore queries.
            db.execSQL("DROP TABLE IF EXISTS minevel_logged_event");

            // rename the temp table
            Logger3.log.debug("rename the temp table");
            String TABLE_NAME_TEMP = "minevel_logged_event_temp";
            db.execSQL("ALTER TABLE " + TABLE_NAME_TEMP + " RENAME TO " + TABLE_NAME);

            // create the index
            Logger3.log.debug("create the index");
            // The old index went away with the DROP, so it is recreated on the renamed table.
            db.execSQL(CREATE_INDEX_SQL);

            Logger3.log.debug("set successful database transaction");
            db.setTransactionSuccessful();

        } catch (Throwable throwable) {
            Logger3.log.error(
                    throwable,
                    "onUpgrade failed[%s]: %d -> %d",
                    DATABASE_NAME,
                    oldVersion,
                    newVersion
            );
            // A failure anywhere in the migration falls back to emptying the table, while the
            // transaction is still open; the rebuilt table is committed with it.
            dropAndRecreate(db);
            db.setTransactionSuccessful();
        } finally {
            Logger3.log.debug("finish database transaction");
            db.endTransaction();
        }
    }
}
