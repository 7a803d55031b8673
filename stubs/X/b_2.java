/*
 * Stand-in for a renamed AndroidX collection piece (ArraySet iterator).
 * Only the members the calling code uses.
 */
package X;

import java.util.Iterator;

public final class b_2 implements Iterator {
    private final Iterator delegate;

    public b_2(Iterable set) {
        this.delegate = set.iterator();
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        return delegate.next();
    }

    @Override
    public void remove() {
        delegate.remove();
    }
}
