/*
 * Stand-in for the AndroidX EditTextPreference class (androidx.preference:preference). Only the
 * members the calling code uses: the text the preference holds.
 */
package androidx.preference;

import android.content.Context;

public class EditTextPreference extends Preference {
    private String text;

    public EditTextPreference(Context context) {
        super(context);
    }

    public String getText() {
        return text;
    }
}
