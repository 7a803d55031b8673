// Stand-in for renamed kotlin-stdlib kotlin.collections.MapsKt: c = mapOf, e = linkedMapOf, taking
// the p8.g_2 pair stand-ins; hands on to MapsKt with real kotlin.Pair values.
package q8;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import p8.g_2;

public final class v_2 {
    private v_2() {
    }

    public static Map c(g_2... pairs) {
        return MapsKt.mapOf(toPairs(pairs));
    }

    public static LinkedHashMap e(g_2... pairs) {
        return MapsKt.linkedMapOf(toPairs(pairs));
    }

    private static Pair[] toPairs(g_2[] pairs) {
        Pair[] result = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            result[i] = new Pair(pairs[i].a, pairs[i].b);
        }
        return result;
    }
}
