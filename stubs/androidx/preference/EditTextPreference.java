/*
 * Stand-in for the AndroidX EditTextPreference class (androidx.preference:preference). Only the
 * members the calling code uses.
 */
package androidx.preference;

import android.content.Context;

public class EditTextPreference extends Preference {
    public EditTextPreference(Context context) {
        super(context);
    }
}
