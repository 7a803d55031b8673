/*
 * Stand-in for a Guava-style interface (FutureCallback; readable name), implemented by the tree's
 * CompositeBridge: onResult on success, closeResource on failure (unclear which library).
 */
package app.future;

public interface ResultCallback {
    void onResult(Object result);

    void closeResource(Throwable failure);
}
