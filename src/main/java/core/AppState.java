/*
 * Process-wide holder: the shared SdkHelper, a Handler on the main Looper for posting to the main
 * thread, and the ApplicationInfo SdkHelper caches after its first lookup.
 */
package core;

import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;

import app.sdk.SdkHelper;

public final class AppState {
    public static final SdkHelper sdkHelper = new SdkHelper();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static ApplicationInfo applicationInfo;

    private AppState() {
    }
}
