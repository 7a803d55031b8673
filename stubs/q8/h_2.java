// Stand-in for renamed kotlin-stdlib kotlin.collections.ArraysKt.contains; hands on to it.
package q8;

import kotlin.collections.ArraysKt;

public final class h_2 {
    private h_2() {
    }

    public static boolean d(Object element, Object[] array) {
        return ArraysKt.contains(array, element);
    }
}
