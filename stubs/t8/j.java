// Stand-in for renamed kotlin-stdlib kotlin.coroutines.SafeContinuation: g = resume(value), handed
// on to the wrapped real Continuation.
package t8;

import kotlin.coroutines.Continuation;

public final class j {
    private final Continuation delegate;

    public j(Continuation delegate) {
        this.delegate = delegate;
    }

    public void g(Object value) {
        delegate.resumeWith(value);
    }
}
