/*
 * Base of the lifecycle listeners that also want the foreground/background changes of the
 * AppLifecycleTracker; all callbacks are empty here.
 */
package core;

import android.app.Activity;
import android.os.Bundle;

import lifecycle.LifecycleListener;

public abstract class LifecycleAdapter implements LifecycleListener {

    public void onStateChanged(LifecycleState oldState, LifecycleState newState) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }
}
