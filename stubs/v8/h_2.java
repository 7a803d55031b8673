// Stand-in for renamed kotlin-stdlib kotlin.coroutines.jvm.internal.SuspendLambda: it IS a
// SuspendLambda; l = create(value, completion), o = invokeSuspend.
package v8;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class h_2 extends SuspendLambda {
    public h_2(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation l(Object value, Continuation completion);

    public abstract Object o(Object result);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return l(value, completion);
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return o(result);
    }
}
