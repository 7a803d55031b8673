/*
 * Checks two migration rules of the encrypted preferences factory. The first test shows that plain
 * values are migrated only once, so a later write wins after reopening, and that tampered or
 * garbage ciphertext reads as the default. The second test sets a recoverer and adds a non-empty
 * "_1" file. It then checks how encrypted and plain values are merged for the settings store and
 * for another store.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import app.codec.CodecBridge;
import app.parcel.PrefKeyEncoder;
import app.sdk.SdkHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EncryptedPrefsRulesTest {

    /** Plain values are migrated once only, and stored values that do not decrypt read as absent. */
    @Test
    public void migratesOnceAndReadsBrokenValuesAsDefault() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences raw = context.getSharedPreferences("tracker_prefs", Context.MODE_PRIVATE);
        // These plain values exist before the first encrypted open, so that open migrates them.
        raw.edit().putInt("count", 7).putString("token", "t-1").commit();

        EncryptedPrefs prefs = EncryptedPrefsFactory.create(context, "tracker_prefs");
        assertEquals(7, prefs.getInt("count", 0));
        // The updated value is written only to the encrypted store.
        prefs.edit().putInt("count", 8).commit();

        // the next process opens the store again: the old plain value must not come back
        EncryptedPrefsFactory.openedNames.clear();
        EncryptedPrefs reopened = EncryptedPrefsFactory.create(context, "tracker_prefs");
        assertEquals(8, reopened.getInt("count", 0));
        // The token migrated on the first open is still readable after the reopen.
        assertEquals("t-1", reopened.getString("token", null));

        String stored = raw.getString(PrefKeyEncoder.encode("token"), null);
        // Changing only the first character keeps the value's length but alters the ciphertext so
        // it no longer decrypts.
        String tampered = (stored.charAt(0) == 'A' ? 'B' : 'A') + stored.substring(1);
        raw.edit().putString(PrefKeyEncoder.encode("token"), tampered)
                .putString(PrefKeyEncoder.encode("count"), "garbage").commit();
        assertEquals("none", reopened.getString("token", "none"));
        // Both the altered ciphertext and the garbage value read as the caller's default, not as
        // an exception.
        assertEquals(-1, reopened.getInt("count", -1));
    }

    /** A non-empty "_1" file makes the first open recover the plain values by each store's rules. */
    @Test
    public void recoversPlainValuesByMergeRules() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        EncryptedPrefsFactory.recoverer = new CodecBridge();
        String settings = SdkHelper.getSettingsPreferencesName(context);
        // The encrypted store is written first, so these values are the newer ones in the merge.
        new EncryptedPrefs(context, settings).edit().putString("appId", "new-app").putLong("firstLaunchTime", 1L)
                .putString("profileAsString", "{\"a\":1}").commit();
        // The plain values are older copies, and some keys exist only here.
        context.getSharedPreferences(settings, Context.MODE_PRIVATE).edit().putString("appId", "old-app")
                .putLong("firstLaunchTime", 5L).putLong("lastGetUserDetailsTime", 99L).putString("unknownKey", "x")
                .putString("profileAsString", "{\"a\":2,\"b\":3}").commit();
        // The "_1" file must be non-empty for the first open to run recovery.
        context.getSharedPreferences(settings + "_1", Context.MODE_PRIVATE).edit().putString("k", "v").commit();
        new EncryptedPrefs(context, "deep_link").edit().putString("a", "new-a").commit();
        context.getSharedPreferences("deep_link", Context.MODE_PRIVATE).edit().putString("a", "old-a")
                .putString("b", "old-b").commit();
        context.getSharedPreferences("deep_link_1", Context.MODE_PRIVATE).edit().putString("k", "v").commit();

        // In the result, appId keeps the encrypted "new-app", while firstLaunchTime takes the
        // plain 5 over the encrypted 1. lastGetUserDetailsTime reads 0 instead of the -1 default,
        // and unknownKey is dropped. The profile JSON is merged key by key: a stays 1 from the
        // encrypted side and b is 3 from the plain side.
        EncryptedPrefs prefs = EncryptedPrefsFactory.create(context, settings);
        assertEquals("new-app", prefs.getString("appId", null));
        assertEquals(5L, prefs.getLong("firstLaunchTime", 0L));
        assertEquals(0L, prefs.getLong("lastGetUserDetailsTime", -1L));
        assertFalse(prefs.contains("unknownKey"));
        JSONObject profile = new JSONObject(prefs.getString("profileAsString", null));
        assertEquals(1, profile.getInt("a"));
        assertEquals(3, profile.getInt("b"));
        // The done flag is stored in the underlying preferences, so a later open can skip
        // migration and recovery.
        assertTrue(prefs.preferences.getBoolean("migrate_or_recover_done", false));

        // For deep_link, the encrypted "a" is kept and the plain-only "b" is added.
        EncryptedPrefs deepLink = EncryptedPrefsFactory.create(context, "deep_link");
        assertEquals("new-a", deepLink.getString("a", null));
        assertEquals("old-b", deepLink.getString("b", null));
    }
}
