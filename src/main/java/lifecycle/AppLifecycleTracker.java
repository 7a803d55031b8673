/*
 * Process-wide foreground/background tracker. ActivityLifecycleHandler mode 2, registered by
 * register(Application, LifecycleState), feeds it: the first started activity makes the app
 * FOREGROUND, and BACKGROUND follows 700 ms after the last one stopped (backgroundTask). Each
 * change goes to the listeners that extend LifecycleAdapter; activity callbacks go to all of them.
 */
package lifecycle;

import android.app.Activity;
import android.app.Application;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import campaign.ActivityLifecycleHandler;
import core.LifecycleAdapter;
import core.LifecycleState;
import core.Logger3;

public final class AppLifecycleTracker {
    private static final AppLifecycleTracker INSTANCE = new AppLifecycleTracker();

    public final List<LifecycleListener> listeners = new CopyOnWriteArrayList<>();
    /** One entry per started activity, removed again when it stops. */
    public final Deque<Class> activityStack = new ArrayDeque<>();
    /** Null until register sets the initial state. */
    public final AtomicReference<LifecycleState> state = new AtomicReference<>();
    public final Runnable backgroundTask = () -> dispatchState(this, LifecycleState.BACKGROUND);
    public WeakReference<Activity> currentActivity = new WeakReference<>(null);
    public Application application;

    public static AppLifecycleTracker getInstance() {
        return INSTANCE;
    }

    public LifecycleState getState() {
        return state.get();
    }

    public void addListener(LifecycleListener listener) {
        listeners.add(listener);
    }

    /**
     * Sets the initial state and registers the activity callbacks with the application, once.
     */
    public static synchronized void register(Application application, LifecycleState initialState) {
        AppLifecycleTracker tracker = INSTANCE;
        if (tracker.application != null) {
            return;
        }
        tracker.application = application;
        tracker.state.compareAndSet(null, initialState);
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleHandler(tracker, 2));
    }

    public static void dispatchState(AppLifecycleTracker tracker, LifecycleState newState) {
        LifecycleState oldState = tracker.state.getAndSet(newState);
        Logger3.logger.debug("app state: %s -> %s", oldState, newState);
        for (LifecycleListener listener : tracker.listeners) {
            if (listener instanceof LifecycleAdapter) {
                ((LifecycleAdapter) listener).onStateChanged(oldState, newState);
            }
        }
    }
}
