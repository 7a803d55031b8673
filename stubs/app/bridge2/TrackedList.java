/*
 * Stand-in for a Guava library class (a piece of AbstractMapBasedMultimap behind OwnedListIterator,
 * readable name): the wrapped collection that the iterators check for replacement.
 * Only the members the calling code uses.
 */
package app.bridge2;

import java.util.Collection;

/** A collection kept under a key of its outer map; attach puts it back there once it has items. */
public class TrackedList {
    public Object delegate;
    public Object outer;
    public boolean attached;

    public TrackedList(Collection<?> delegate, Object outer) {
        this.delegate = delegate;
        this.outer = outer;
    }

    public boolean isEmpty() {
        return ((Collection<?>) delegate).isEmpty();
    }

    public void attach() {
        attached = true;
    }
}
