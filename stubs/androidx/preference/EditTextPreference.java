/*
 * Stand-in for an AndroidX Preference library class (real class and members; SecurePrefs.g (summary provider copy); untested here: STUB if not served).
 * Only the members the calling code uses.
 */
package androidx.preference;

public class EditTextPreference {
}
