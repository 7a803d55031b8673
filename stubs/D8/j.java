// Stand-in for renamed kotlin-stdlib kotlin.jvm.internal.Intrinsics; hands on to it.
// a = areEqual, b = checkNotNull, d = checkNotNullExpressionValue, e = checkNotNullParameter
// (name first), h = throwUninitializedPropertyAccessException.
package D8;

import kotlin.jvm.internal.Intrinsics;

public final class j {
    private j() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void d(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void h(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
