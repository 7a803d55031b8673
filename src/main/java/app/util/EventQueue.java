/*
 * Lazy holder of the process-wide SdkManager (its default instance), plus the log lines used when
 * the SDK is called before it has an application context.
 */
package app.util;

import android.app.Application;

import app.remoteconfig2.SdkManager;
import campaign.SettingsProvider;
import core.Logger3;

public final class EventQueue {
    public final int kind;

    public EventQueue(int kind) {
        this.kind = kind;
    }

    public SdkManager get() {
        return SdkManager.Companion.getDefaultInstance();
    }

    public static SdkManager getInstance() {
        return SdkManager.Companion.getDefaultInstance();
    }

    public static void ensureInitialized() {
        Logger3.logger.warn("Minevel SDK is not initialized");
    }

    public static void requireInitialized() {
        ensureInitialized();
    }

    /** Flushes the coordinator's pending events, when the SDK has an application. */
    public static void flush() {
        Application application = getInstance().application;
        if (application == null) {
            logMissingContext();
            return;
        }
        SettingsProvider.getInstance(application).flushEvents();
    }

    public static void logMissingContext() {
        Logger3.logger.warn("Minevel SDK has no context");
    }

    public static void reportMissingContext() {
        logMissingContext();
    }

    public static void onContextUnavailable() {
        logMissingContext();
    }
}
