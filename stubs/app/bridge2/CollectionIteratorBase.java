/*
 * Stand-in for a Guava library class (a piece of AbstractMapBasedMultimap behind OwnedListIterator,
 * readable name): the iterator over a TrackedList's collection, remove() included.
 * Only the members the calling code uses.
 */
package app.bridge2;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;

/** Iterates a TrackedList's collection and fails fast when the collection was replaced. */
public class CollectionIteratorBase implements Iterator {
    public final Iterator delegate;
    public final Object originalDelegate;
    public final TrackedList tracked;

    public CollectionIteratorBase(TrackedList tracked) {
        this(tracked, tracked.delegate instanceof List
                ? ((List) tracked.delegate).listIterator()
                : ((Collection) tracked.delegate).iterator());
    }

    public CollectionIteratorBase(TrackedList tracked, Iterator delegate) {
        this.tracked = tracked;
        this.delegate = delegate;
        this.originalDelegate = tracked.delegate;
    }

    public void validate() {
        if (tracked.delegate != originalDelegate) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public boolean hasNext() {
        validate();
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        validate();
        return delegate.next();
    }

    @Override
    public void remove() {
        delegate.remove();
    }
}
