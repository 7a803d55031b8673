/*
 * Stand-in for a library piece (a list of results).
 * Only the members the calling code uses.
 */
package results;

import java.util.List;

public class ResultList {
    private final List<Object> items;

    public ResultList(List<Object> items) {
        this.items = items;
    }

    public Object get(int index) {
        return items.get(index);
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }
}
