// Stand-in for renamed kotlin-stdlib kotlin.collections.CollectionsKt:
// d = listOf(vararg), h = throwIndexOverflow; hands on to it.
package q8;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class k_2 {
    private k_2() {
    }

    public static List d(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static void h() {
        CollectionsKt.throwIndexOverflow();
    }
}
