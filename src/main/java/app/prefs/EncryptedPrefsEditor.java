/*
 * Editor of an EncryptedPrefs store: writes encoded keys and encrypted string values into the raw
 * preferences through one raw editor, so apply or commit writes them together.
 */
package app.prefs;

import app.parcel.PrefKeyEncoder;

import android.content.SharedPreferences;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Every put and remove goes to the one raw editor taken at construction, with the key passed
 * through PrefKeyEncoder.encode. Readers must therefore look entries up by the same encoded key
 * and decrypt the stored text. Nothing reaches storage until commit or apply.
 */
public final class EncryptedPrefsEditor implements SharedPreferences.Editor {
    private final EncryptedPrefs prefs;
    private final SharedPreferences.Editor editor;

    public EncryptedPrefsEditor(EncryptedPrefs prefs) {
        this.prefs = prefs;
        // The raw editor is taken once here, so all changes made through this wrapper are batched
        // in the same raw edit.
        this.editor = prefs.preferences.edit();
    }

    /** Same as putString; a null value removes the entry. */
    public EncryptedPrefsEditor writeString(String key, String value) {
        // A non-null value is stored as the output of EncryptedPrefs.encrypt for this store, not
        // as the plain text. A null value is handed to the raw editor unchanged.
        this.editor.putString(PrefKeyEncoder.encode(key), value == null ? null : EncryptedPrefs.encrypt(this.prefs, value));
        return this;
    }

    @Override
    public SharedPreferences.Editor putString(String key, String value) {
        return writeString(key, value);
    }

    @Override
    public SharedPreferences.Editor putStringSet(String key, Set<String> values) {
        // Each member is encrypted on its own into an insertion-ordered set. A null set stays null
        // and is passed to the raw editor as is.
        Set<String> encrypted = null;
        if (values != null) {
            encrypted = new LinkedHashSet<>();
            for (String value : values) {
                encrypted.add(EncryptedPrefs.encrypt(this.prefs, value));
            }
        }
        this.editor.putStringSet(PrefKeyEncoder.encode(key), encrypted);
        return this;
    }

    @Override
    public SharedPreferences.Editor putInt(String key, int value) {
        // Numbers and booleans are kept as encrypted strings, not as raw ints. For example, 42 is
        // stored as the encryption of "42", so reading it back needs decrypting and parsing.
        return writeString(key, String.valueOf(value));
    }

    @Override
    public SharedPreferences.Editor putLong(String key, long value) {
        return writeString(key, String.valueOf(value));
    }

    @Override
    public SharedPreferences.Editor putFloat(String key, float value) {
        // String.valueOf gives, for example, "1.5" for 1.5f.
        return writeString(key, String.valueOf(value));
    }

    @Override
    public SharedPreferences.Editor putBoolean(String key, boolean value) {
        // The stored text is "true" or "false" before encryption.
        return writeString(key, String.valueOf(value));
    }

    @Override
    public SharedPreferences.Editor remove(String key) {
        this.editor.remove(PrefKeyEncoder.encode(key));
        return this;
    }

    @Override
    public SharedPreferences.Editor clear() {
        // Clearing works on the raw editor, so on commit it drops every entry in the underlying
        // file, including entries not written through this class.
        this.editor.clear();
        return this;
    }

    @Override
    public boolean commit() {
        // Returns the raw editor's own result for the batched writes.
        return this.editor.commit();
    }

    @Override
    public void apply() {
        this.editor.apply();
    }
}
