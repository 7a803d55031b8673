/*
 * Releases held resources in a fixed order: it calls v() on the closeable, sets the guard's
 * AtomicBoolean to false, closes every queued item, then calls a() on the reference. Each field is
 * set to null after release, so a repeated releaseAll skips those resources, though drainQueue
 * still runs every time.
 */
package signin;

import C.C0_2;
import C.D0_2;
import C.j0_2;
import C.u0_2;

import I.X_2;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicBoolean;

import s9.n_2;

public final class ResourceReleaser {
    public Object closeable;
    public Object reference;
    public Object queue;
    public Object callback;
    public boolean isCancelled;
    public boolean isReleased;
    public Object guard;
    public boolean isStopped;
    public Object pendingCalls;

    public void releaseAll() {
        u0_2 session = (u0_2) this.closeable;
        if (session != null) {
            session.v();
            this.closeable = null;
        }
        n_2 flag = (n_2) this.guard;
        if (flag != null) {
            ((AtomicBoolean) flag.c).set(false);
            this.guard = null;
        }
        drainQueue();
        X_2 disposable = (C0_2) this.reference;
        if (disposable != null) {
            disposable.a();
            this.reference = null;
        }
    }

    public void drainQueue() {
        try {
            D0_2 pending = (D0_2) this.queue;
            boolean hasItems = true;
            // Emptiness is checked under the lock on pending.c, but close runs outside that lock.
            // The loop ends only once the deque is seen empty.
            while (hasItems) {
                synchronized (pending.c) {
                    hasItems = !((ArrayDeque) pending.b).isEmpty();
                }
                if (hasItems) {
                    ((j0_2) pending.j()).close();
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from close() without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
