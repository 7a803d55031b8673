/*
 * Stand-in for a Guava interface (ListenableFuture; renamed): a Future that runs listeners on
 * completion.
 */
package i5;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface c_2<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
