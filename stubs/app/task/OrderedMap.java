// Stand-in for the Flutter plugins' result map (under a readable name): a HashMap built with an
// initial capacity.
package app.task;

import java.util.HashMap;

public class OrderedMap extends HashMap<Object, Object> {
    public OrderedMap(int initialCapacity) {
        super(initialCapacity);
    }
}
