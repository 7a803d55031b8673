/*
 * Reads the device's FCM token through the registered FirebaseTokenProvider off the main thread
 * and logs it.
 */
package background;

import android.content.Context;
import android.os.AsyncTask;

import java.util.Collections;

import core.Logger3;
import firebase.FirebaseTokenProvider;
import tuples.Pair;

public final class FcmTokenLogTask extends AsyncTask<Void, Void, Void> {
    public final Context context;
    public final int kind;

    public FcmTokenLogTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    protected Void doInBackground(Void... params) {
        FirebaseTokenProvider provider = FirebaseTokenProvider.instance;
        if (provider == null) {
            Logger3.logger.debug("no FCM token provider");
            return null;
        }
        Pair result = provider.fetchToken(Collections.emptyMap());
        if (result.first != null) {
            Logger3.logger.debug("FCM token: %s", result.first);
        } else {
            Logger3.logger.warn((Throwable) result.second, "no FCM token");
        }
        return null;
    }
}
