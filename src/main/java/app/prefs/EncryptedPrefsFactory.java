/*
 * Opens encrypted preference stores. The first open of a name in a process migrates the plain
 * file of that name, or recovers it through the recoverer (SecurePrefs.openPreferences keeps the
 * opened names here).
 */
package app.prefs;

import app.codec.CodecBridge;
import app.codec.SecurePrefs;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public final class EncryptedPrefsFactory {
    public static final Set<String> openedNames = new HashSet<>();
    /** Recovers a store whose "_1" copy holds entries; set at SDK start. */
    public static CodecBridge recoverer;
    public static final SecurePrefs instance = new SecurePrefs();

    private EncryptedPrefsFactory() {
    }

    public static EncryptedPrefs create(Context context, String name) {
        return instance.openPreferences(context, name);
    }
}
