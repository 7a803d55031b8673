// Stand-in for renamed kotlin-stdlib kotlin.coroutines.jvm.internal.ContinuationImpl: it IS a
// ContinuationImpl; o = invokeSuspend.
package v8;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class c_2 extends ContinuationImpl {
    public c_2(Continuation completion) {
        super(completion);
    }

    public abstract Object o(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return o(result);
    }
}
