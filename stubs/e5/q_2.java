/*
 * Stand-in for a Guava class (Iterables; renamed): j returns the last element, and throws
 * NoSuchElementException for an empty iterable.
 */
package e5;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class q_2 {
    public static Object j(Iterable iterable) {
        if (iterable instanceof List) {
            List list = (List) iterable;
            if (list.isEmpty()) {
                throw new NoSuchElementException();
            }
            return list.get(list.size() - 1);
        }
        Iterator iterator = iterable.iterator();
        Object last = iterator.next();
        while (iterator.hasNext()) {
            last = iterator.next();
        }
        return last;
    }
}
