// Stand-in for renamed kotlin-stdlib kotlin.collections.EmptyList holder.
package app.collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyLists {
    public static final List EMPTY = CollectionsKt.emptyList();

    private EmptyLists() {
    }
}
