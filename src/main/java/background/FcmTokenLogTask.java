/*
 * Registers the device's push tokens off the main thread: SdkHelper.registerDeviceTokens asks each
 * registered token provider (the FirebaseTokenProvider) for its token, keeps it in
 * PushServiceManager.pushTokens and sends it in the profile (gcmId).
 */
package background;

import android.content.Context;
import android.os.AsyncTask;

import app.sdk.SdkHelper;

public final class FcmTokenLogTask extends AsyncTask<Void, Void, Void> {
    public final Context context;
    public final int kind;

    public FcmTokenLogTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    protected Void doInBackground(Void... params) {
        SdkHelper.registerDeviceTokens(context);
        return null;
    }
}
