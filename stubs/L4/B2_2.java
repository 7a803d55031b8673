/*
 * Stand-in for an AndroidX ads-adservices piece (Deferred to ListenableFuture adapter).
 * Only the members the calling code uses.
 */
package L4;

import i5.c_2;

import kotlinx.coroutines.Deferred;

public final class B2_2 {
    private B2_2() {
    }

    public static c_2 a(Deferred<?> deferred) {
        return new DeferredFuture(deferred);
    }

    /** A future completed by the wrapped Deferred. */
    public static final class DeferredFuture extends c_2 {
        public final Deferred<?> deferred;

        DeferredFuture(Deferred<?> deferred) {
            this.deferred = deferred;
        }
    }
}
