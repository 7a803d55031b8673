/*
 * Stand-in for the AndroidX Preference class (androidx.preference:preference). Only the members the
 * calling code uses: the context it was made with.
 */
package androidx.preference;

import android.content.Context;

public class Preference {
    private final Context context;

    public Preference(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
