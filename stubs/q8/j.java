// Stand-in for renamed kotlin-stdlib kotlin.collections.CollectionsKt:
// A = joinToString$default, Q = toList, w = firstOrNull; hands on to it.
package q8;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class j {
    private j() {
    }

    /** joinToString$default: bits of mask mark the arguments left at their defaults. */
    public static String A(Iterable iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(iterable, (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...",
                (mask & 32) != 0 ? null : transform);
    }

    public static List Q(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static Object w(List list) {
        return CollectionsKt.firstOrNull(list);
    }
}
