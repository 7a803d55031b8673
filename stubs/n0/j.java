/*
 * Stand-in for a renamed AndroidX core piece (LocaleListPlatformWrapper).
 * Only the members the calling code uses.
 */
package n0;

import android.os.LocaleList;

public final class j {
    public final LocaleList a;

    public j(LocaleList locales) {
        this.a = locales;
    }
}
