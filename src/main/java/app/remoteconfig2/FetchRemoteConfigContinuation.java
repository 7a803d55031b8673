/*
 * Holds the suspended state of SdkManager.configureAsync: the label, the last result and the saved
 * application, manager and app info. Each resumption through invokeSuspend stores the result and calls
 * configureAsync again with this object.
 */
package app.remoteconfig2;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchRemoteConfigContinuation extends ContinuationImpl {
    public int label;
    public final SdkManager owner;
    public Object result;
    public Application application;
    public SdkManager fetchManager;
    public ApplicationInfo appInfo;

    public FetchRemoteConfigContinuation(SdkManager sdkManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = sdkManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return SdkManager.Companion.configureAsync(this.owner, null, this);
    }
}
