// Stand-in for renamed kotlin-stdlib kotlin.jvm.functions.Function2 (i = invoke). It IS a Function2,
// so the coroutine runtime and Kotlin callers can invoke it.
package C8;

import kotlin.jvm.functions.Function2;

public interface c_2 extends Function2<Object, Object, Object> {
    Object i(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return i(p1, p2);
    }
}
