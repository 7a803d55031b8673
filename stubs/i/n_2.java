/*
 * Stand-in for an AndroidX AppCompat library class (localeListForLanguageTags; renamed AppCompat internal (delegate, menu, toolbar, image view)).
 * Only the members the calling code uses.
 */
package i;

import android.os.LocaleList;

public final class n_2 {
    private n_2() {}

    /** The locale list for comma-separated language tags. */
    public static LocaleList a(String languageTags) {
        return LocaleList.forLanguageTags(languageTags);
    }
}
