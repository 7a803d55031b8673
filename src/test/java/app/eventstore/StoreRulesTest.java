/*
 * Tests three storage rules. The event store keeps only as many of the newest rows as the saved
 * storage config allows. It skips rows whose name does not decrypt and keeps rows with an
 * unreadable payload. A version 2 table it cannot migrate is rebuilt empty. A separate test checks
 * that the cache returns only unexpired values, with the last save under a key winning.
 */
package app.eventstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.bridge.CompositeBridge;
import app.codec.SecurePrefs;
import app.remoteconfig.EventStorageConfig;
import core.AiDealCacheStorage;
import event.TrackedEvent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoreRulesTest {

    /** The limit the remote config stores trims the oldest rows; queries go newest first from a time. */
    @Test
    public void eventStoreKeepsConfiguredNewestRowsAndSkipsUnreadableOnes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The limit of 3 is saved before the store is created, so deleteOverflowedEvents can read
        // it.
        new CompositeBridge(app).saveEventStorageConfig(new EventStorageConfig(3));
        EventStore store = EventStore.getInstance(app);
        // The test opens the database itself before calling insert or query methods on the store.
        store.database = store.helper.getWritableDatabase();
        // Timestamps run from 1000 to 5000 with names e1 to e5, so the newest event has the
        // highest timestamp.
        for (int i = 1; i <= 5; i++) {
            store.insertEvent(new TrackedEvent(i * 1000L, "e" + i, new JSONObject().put("n", i)));
        }
        // With a limit of 3, e1 and e2 are removed, leaving e3 to e5.
        store.deleteOverflowedEvents();

        // Results come newest first, so index 0 is e5 and index 2 is e3.
        TrackedEvent[] kept = store.getEventsSince(0L);
        assertEquals(3, kept.length);
        assertEquals("e5", kept[0].name);
        assertEquals("e3", kept[2].name);
        assertEquals(3, kept[2].payload.getInt("n"));

        // a name that does not decrypt drops the row; a payload that does not decrypt keeps it
        byte[] key = SecurePrefs.generateKey(app);
        ContentValues broken = new ContentValues();
        broken.put("name", "not-encrypted");
        broken.put("timestamp", 9000L);
        broken.put("event_payload", SecurePrefs.encrypt("{}", key));
        // The rows are inserted straight into the table, bypassing insertEvent, so the read path
        // has to handle them.
        store.database.insert("minevel_logged_event", null, broken);
        ContentValues noPayload = new ContentValues();
        noPayload.put("name", SecurePrefs.encrypt("e6", key));
        noPayload.put("timestamp", 6000L);
        noPayload.put("event_payload", "not-encrypted");
        store.database.insert("minevel_logged_event", null, noPayload);

        // The read starts from 4000 and includes that value: the rows at 9000 (dropped, name
        // unreadable), 6000, 5000 and 4000 give e6, e5 and e4, while e3 at 3000 falls outside.
        TrackedEvent[] recent = store.getEventsSince(4000L);
        assertEquals(3, recent.length);
        assertEquals("e6", recent[0].name);
        // The row with an unreadable payload is still returned, with a null payload.
        assertNull(recent[0].payload);
        assertEquals("e4", recent[2].name);
    }

    /** A version 2 table that can't be migrated (no parameters column) is rebuilt empty at version 3. */
    @Test
    public void failedUpgradeRebuildsTheTable() {
        Application app = RuntimeEnvironment.getApplication();
        // Creates the store's database file by hand, with a table that has no parameters column,
        // before the store opens it.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("minevel_logged_event.db"), null);
        old.execSQL("CREATE TABLE minevel_logged_event (_id INTEGER PRIMARY KEY, name TEXT, timestamp INTEGER)");
        old.execSQL("INSERT INTO minevel_logged_event (name, timestamp) VALUES ('e1', 1000)");
        old.setVersion(2);
        old.close();

        // A new instance rather than getInstance, so the store opens the old file fresh instead of
        // reusing the earlier singleton.
        EventStore store = new EventStore(app);
        store.database = store.helper.getWritableDatabase();
        assertEquals(3, store.database.getVersion());
        // The old e1 row is gone, which shows the table was rebuilt rather than migrated.
        assertEquals(0, store.getEventsSince(0L).length);
        // Inserting after the rebuild shows the new table accepts rows.
        store.insertEvent(new TrackedEvent(2000L, "e2", new JSONObject()));
        assertEquals("e2", store.getEventsSince(0L)[0].name);
    }

    @Test
    public void cacheReturnsOnlyLiveEntries() {
        AiDealCacheStorage cache = new AiDealCacheStorage(RuntimeEnvironment.getApplication());
        // The same key is saved twice, so the later value "second" replaces "first".
        cache.save(60, "first", "page");
        cache.save(60, "second", "page");
        // A lifetime of 0 makes the entry already expired, so it reads as null below.
        cache.save(0, "gone", "ids");

        assertEquals("second", cache.getValue("page"));
        // getJson returns a wrapper whose "type" field names the stored value's kind, here
        // "String".
        assertEquals("String", cache.getJson("page").optString("type"));
        assertNull(cache.getJson("ids"));
        assertNull(cache.getValue("missing"));
    }
}
