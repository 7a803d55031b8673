// Stand-in for renamed kotlin-stdlib kotlin.ResultKt (createFailure, throwOnFailure); hands on to it.
package app.parcel;

import kotlin.ResultKt;

public final class ResultUtil {
    private ResultUtil() {
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
