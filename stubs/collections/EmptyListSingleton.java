// Stand-in for renamed kotlin-stdlib kotlin.collections.EmptyList holder.
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyListSingleton {
    public static final List INSTANCE = CollectionsKt.emptyList();

    private EmptyListSingleton() {
    }
}
