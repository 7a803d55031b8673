/*
 * Adds a listener to the lifecycle tracker on the main thread (once).
 */
package app.core;

import lifecycle.AppLifecycleTracker;
import lifecycle.LifecycleListener;

/**
 * Runnable that registers a lifecycle listener with the tracker, skipping the add when the
 * tracker's listener list already holds it, so running it more than once registers it once.
 */
public final class ListenerTask implements Runnable {
    public final AppLifecycleTracker tracker;
    public final LifecycleListener listener;
    public final int kind;

    public ListenerTask(AppLifecycleTracker tracker, LifecycleListener listener, int kind) {
        this.tracker = tracker;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        // contains compares with equals, so a listener equal to one already registered is also
        // skipped.
        if (!tracker.listeners.contains(listener)) {
            tracker.addListener(listener);
        }
    }
}
