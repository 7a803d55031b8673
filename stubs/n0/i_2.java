/*
 * Stand-in for a renamed AndroidX core piece (LocaleListCompat).
 * Only the members the calling code uses.
 */
package n0;

import android.os.LocaleList;

public final class i_2 {
    /** The empty locale list. */
    public static final i_2 b = new i_2(new j(LocaleList.getEmptyLocaleList()));

    public final j a;

    public i_2(j impl) {
        this.a = impl;
    }
}
