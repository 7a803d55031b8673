/*
 * Wraps the list iterator of a TrackedList, calling validate before it hands each operation to the
 * delegate. add also checks whether it inserts into an empty owner, and if so it then calls the
 * owner's attach.
 */
package app.bridge2;

import java.util.List;
import java.util.ListIterator;

public final class OwnedListIterator extends CollectionIteratorBase implements ListIterator
{
    public final TrackedList owner;
    @Override
    public final void add(Object value)
    {
        // Emptiness must be read before the insert, because afterwards the list is never empty.
        // Adding to an empty list triggers attach, while adding to a one-element list does not.
        boolean empty = this.owner.isEmpty();
        this.validate();
        ((ListIterator)this.delegate).add(value);
        ((ListModifier)this.owner.outer).getClass();
        if (empty)
        {
            this.owner.attach();
        }
    }
    @Override
    public final boolean hasPrevious()
    {
        this.validate();
        return ((ListIterator)this.delegate).hasPrevious();
    }
    @Override
    public final int nextIndex()
    {
        this.validate();
        return ((ListIterator)this.delegate).nextIndex();
    }
    @Override
    public final Object previous()
    {
        this.validate();
        return ((ListIterator)this.delegate).previous();
    }
    @Override
    public final int previousIndex()
    {
        this.validate();
        return ((ListIterator)this.delegate).previousIndex();
    }
    @Override
    public final void set(Object value)
    {
        this.validate();
        ((ListIterator)this.delegate).set(value);
    }
    public OwnedListIterator(final TrackedList owner)
    {
        super(owner);
        this.owner = owner;
    }
    public OwnedListIterator(TrackedList owner, int index)
    {
        // Places the underlying iterator at index, so the first next returns the element at that
        // position. The one-argument constructor leaves the delegate to the base class.
        super(owner, ((List) owner.delegate).listIterator(index));
        this.owner = owner;
    }
}
