/*
 * Stand-in for a Guava class (RegularImmutableList, an immutable list over an array; renamed).
 * e is the empty list.
 */
package e5;

public class Y_2<E> extends H_2<E> {
    public static final H_2 e = new Y_2(new Object[0]);

    private final Object[] items;

    public Y_2(Object[] items) {
        this.items = items.clone();
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
