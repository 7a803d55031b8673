/*
 * Lock object held in app.eventstore.EventStore.lock; the int is the kind it was created with.
 */
package sync;

public final class EventLock {
    public final int kind;

    public EventLock(int kind) {
        this.kind = kind;
    }
}
