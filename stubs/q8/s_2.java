// Stand-in for renamed kotlin-stdlib kotlin.collections.EmptyMap holder.
package q8;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class s_2 {
    public static final Map a = MapsKt.emptyMap();

    private s_2() {
    }
}
