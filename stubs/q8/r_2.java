// Stand-in for renamed kotlin-stdlib kotlin.collections.EmptyList holder.
package q8;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class r_2 {
    public static final List a = CollectionsKt.emptyList();

    private r_2() {
    }
}
