/*
 * Start-up step run by SettingsProvider.initRecommendation: logs that the recommendation module is
 * ready for this context.
 */
package startup;

import android.content.Context;

import core.Logger3;

public final class Bootstrapper {
    private Bootstrapper() {
    }

    public static void start(Context context) {
        Logger3.logger.debug("recommendation start: %s", context.getPackageName());
    }
}
