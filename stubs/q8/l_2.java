// Stand-in for renamed kotlin-stdlib CollectionsKt.collectionSizeOrDefault; hands on to it.
package q8;

import kotlin.collections.CollectionsKt;

public final class l_2 {
    private l_2() {
    }

    public static int i(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
