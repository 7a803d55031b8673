/*
 * Stand-in for an AndroidX ads-adservices piece (Deferred to ListenableFuture adapter).
 * Only the members the calling code uses.
 */
package L4;

import i5.c_2;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlinx.coroutines.Deferred;

public final class B2_2 {
    private B2_2() {
    }

    public static c_2 a(Deferred<?> deferred) {
        return new DeferredFuture(deferred);
    }

    /** A future completed by the wrapped Deferred. */
    public static final class DeferredFuture extends CompletableFuture<Object> implements c_2<Object> {
        public final Deferred<?> deferred;

        DeferredFuture(Deferred<?> deferred) {
            this.deferred = deferred;
            deferred.invokeOnCompletion(cause -> {
                if (cause != null) completeExceptionally(cause);
                else complete(deferred.getCompleted());
                return Unit.INSTANCE;
            });
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            deferred.cancel(null);
            return super.cancel(mayInterruptIfRunning);
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            whenComplete((value, error) -> executor.execute(listener));
        }
    }
}
