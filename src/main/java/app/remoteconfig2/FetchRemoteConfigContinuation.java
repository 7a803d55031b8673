/*
 * Holds the suspended state of SdkManager.configureAsync: the label, the last result and the saved
 * application, manager and app info. Each resumption through o stores the result and calls
 * configureAsync again with this object.
 */
package app.remoteconfig2;

import android.app.Application;
import android.content.pm.ApplicationInfo;

public final class FetchRemoteConfigContinuation extends v8.c_2 {
    public int label;
    public final SdkManager owner;
    public Object result;
    public Application application;
    public SdkManager fetchManager;
    public ApplicationInfo appInfo;

    public FetchRemoteConfigContinuation(SdkManager sdkManager, v8.c_2 continuation) {
        super(continuation);
        this.owner = sdkManager;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return SdkManager.Companion.configureAsync(this.owner, null, this);
    }
}
