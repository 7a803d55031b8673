/*
 * Stand-in for a Guava-style interface (FutureCallback; readable name; library unclear),
 * implemented by the tree's DelegatingWrapper: onResult on success, onSessionOpenFailed on failure.
 */
package callbacks;

public interface ResultCallback {
    void onResult(Object result);

    void onSessionOpenFailed(Throwable failure);
}
