/*
 * Stand-in for an AndroidX AppCompat library class (Api33Impl locale manager calls; renamed AppCompat internal (delegate, menu, toolbar, image view)).
 * Only the members the calling code uses.
 */
package i;

import android.app.LocaleManager;
import android.os.LocaleList;

public final class o_2 {
    private o_2() {}

    /** The application locales held by the platform locale service. */
    public static LocaleList a(Object localeManager) {
        return ((LocaleManager) localeManager).getApplicationLocales();
    }

    /** Hands the application locales to the platform locale service. */
    public static void b(Object localeManager, LocaleList locales) {
        ((LocaleManager) localeManager).setApplicationLocales(locales);
    }
}
