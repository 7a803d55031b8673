// Stand-in for renamed kotlin-stdlib MapsKt.mapOf(vararg pairs), fed with http.Header pairs.
package collections;

import java.util.Map;

import http.Header;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MapFactory {
    private MapFactory() {
    }

    public static Map create(Header[] headers) {
        Pair[] pairs = new Pair[headers.length];
        for (int i = 0; i < headers.length; i++) {
            pairs[i] = new Pair(headers[i].name, headers[i].value);
        }
        return MapsKt.mapOf(pairs);
    }
}
