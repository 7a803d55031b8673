/*
 * Listener of the AppLifecycleTracker: it receives the activity callbacks the tracker fans out.
 * Every method is empty by default, so a listener overrides only what it needs.
 */
package lifecycle;

import android.app.Activity;
import android.os.Bundle;

public interface LifecycleListener {
    /** Gson's ObjectConstructor role, which DelegatingWrapper also takes; other listeners have none. */
    default Object createEnumSet() {
        throw new UnsupportedOperationException();
    }

    default void onActivityCreated(Activity activity, Bundle bundle) {
    }

    default void onActivityStarted(Activity activity) {
    }

    default void onActivityResumed(Activity activity) {
    }

    default void onActivityPaused(Activity activity) {
    }

    default void onActivityStopped(Activity activity) {
    }

    default void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    default void onActivityDestroyed(Activity activity) {
    }

    default void onDestroy() {
    }
}
