/*
 * Stand-in for a Guava class (ImmutableList; readable name): a read-only copy of a list.
 */
package collect;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ReadOnlyList extends AbstractList<Object> {
    private final ArrayList<Object> items;

    public ReadOnlyList(List<?> items) {
        this.items = new ArrayList<>(items);
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
