// Stand-in for renamed kotlin-stdlib kotlin.ResultKt.throwOnFailure; hands on to it.
package L4;

import kotlin.ResultKt;

public final class D3_2 {
    private D3_2() {
    }

    public static void b(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
