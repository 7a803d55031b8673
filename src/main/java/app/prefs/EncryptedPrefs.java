/*
 * Settings store over the plain SharedPreferences file of the same name. Keys are stored under
 * PrefKeyEncoder.encode(key) and every value is stored as a string encrypted with SecurePrefs and
 * the key SecurePrefs.generateKey(context); numbers and booleans are written as their text and
 * parsed back on read. Entries that do not decrypt (such as the plain migration flag kept in the
 * same file) read as absent.
 */
package app.prefs;

import app.codec.SecurePrefs;
import app.parcel.PrefKeyEncoder;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class EncryptedPrefs implements SharedPreferences {
    /** The raw preferences file that holds encoded keys and encrypted values. */
    public final SharedPreferences preferences;
    private final byte[] key;

    public EncryptedPrefs(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.key = SecurePrefs.generateKey(context);
    }

    public static String encrypt(EncryptedPrefs prefs, String value) {
        return SecurePrefs.encrypt(value, prefs.key);
    }

    private String read(String name) {
        String raw = this.preferences.getString(PrefKeyEncoder.encode(name), null);
        return raw != null ? SecurePrefs.decrypt(raw, this.key) : null;
    }

    @Override
    public Map<String, ?> getAll() {
        // Keys stay encoded (the encoding is one-way); values are decrypted.
        Map<String, Object> result = new HashMap<>();
        for (Map.Entry<String, ?> entry : this.preferences.getAll().entrySet()) {
            Object value = entry.getValue();
            if (value instanceof String) {
                String decrypted = SecurePrefs.decrypt((String) value, this.key);
                if (decrypted != null) {
                    result.put(entry.getKey(), decrypted);
                }
            } else if (value instanceof Set) {
                result.put(entry.getKey(), decryptSet((Set<?>) value));
            }
        }
        return result;
    }

    private Set<String> decryptSet(Set<?> values) {
        Set<String> result = new LinkedHashSet<>();
        for (Object value : values) {
            String decrypted = value instanceof String ? SecurePrefs.decrypt((String) value, this.key) : null;
            if (decrypted != null) {
                result.add(decrypted);
            }
        }
        return result;
    }

    @Override
    public String getString(String name, String defValue) {
        String value = read(name);
        return value != null ? value : defValue;
    }

    @Override
    public Set<String> getStringSet(String name, Set<String> defValues) {
        Set<String> raw = this.preferences.getStringSet(PrefKeyEncoder.encode(name), null);
        return raw != null ? decryptSet(raw) : defValues;
    }

    // A stored value of another type fails as SharedPreferences does, with ClassCastException.
    @Override
    public int getInt(String name, int defValue) {
        String value = read(name);
        try {
            return value != null ? Integer.parseInt(value) : defValue;
        } catch (NumberFormatException e) {
            throw new ClassCastException(e.getMessage());
        }
    }

    @Override
    public long getLong(String name, long defValue) {
        String value = read(name);
        try {
            return value != null ? Long.parseLong(value) : defValue;
        } catch (NumberFormatException e) {
            throw new ClassCastException(e.getMessage());
        }
    }

    @Override
    public float getFloat(String name, float defValue) {
        String value = read(name);
        try {
            return value != null ? Float.parseFloat(value) : defValue;
        } catch (NumberFormatException e) {
            throw new ClassCastException(e.getMessage());
        }
    }

    @Override
    public boolean getBoolean(String name, boolean defValue) {
        String value = read(name);
        return value != null ? Boolean.parseBoolean(value) : defValue;
    }

    @Override
    public boolean contains(String name) {
        return this.preferences.contains(PrefKeyEncoder.encode(name));
    }

    @Override
    public Editor edit() {
        return new EncryptedPrefsEditor(this);
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        this.preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        this.preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
