// Stand-in for renamed kotlin-stdlib kotlin.jvm.functions.Function1 (a = invoke). It IS a Function1,
// so Kotlin lambdas convert to it and Kotlin callers can invoke it.
package C8;

import kotlin.jvm.functions.Function1;

public interface b_2 extends Function1<Object, Object> {
    Object a(Object p1);

    @Override
    default Object invoke(Object p1) {
        return a(p1);
    }
}
