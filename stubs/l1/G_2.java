/*
 * Stand-in for a renamed library interface/holder (a list container).
 * Only the members the calling code uses.
 */
package l1;

import java.util.ArrayList;

public class G_2 implements e_2 {
    public final ArrayList<Object> items = new ArrayList<>();

    /** Makes room for the given number of items. */
    public void t(int capacity) {
        items.ensureCapacity(capacity);
    }
}
