/*
 * Stand-in for a Guava class (UnmodifiableListIterator over an immutable list's elements; renamed).
 */
package e5;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * The start position is not range-checked in this stub, unlike Guava, which throws
 * IndexOutOfBoundsException for one outside zero to the list's size.
 */
public class F_2<E> implements ListIterator<E> {
    private final Object[] items;
    private int position;

    public F_2(Object[] items, int position) {
        this.items = items;
        this.position = position;
    }

    @Override
    public boolean hasNext() {
        return position < items.length;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return (E) items[position++];
    }

    @Override
    public boolean hasPrevious() {
        return position > 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return (E) items[--position];
    }

    @Override
    public int nextIndex() {
        return position;
    }

    @Override
    public int previousIndex() {
        return position - 1;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(E e) {
        throw new UnsupportedOperationException();
    }
}
