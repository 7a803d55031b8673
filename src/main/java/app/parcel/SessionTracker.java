/*
 * Flushes pending tracking right away (after the CymeNia screen event): the coordinator's
 * flushEvents, reached through SdkManager's application.
 */
package app.parcel;

import app.util.EventQueue;

public final class SessionTracker {
    private SessionTracker() {
    }

    public static void flush() {
        EventQueue.flush();
    }
}
