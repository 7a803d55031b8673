/*
 * Stand-in for a Guava class (ImmutableList; renamed). b is the shared iterator over no elements.
 */
package e5;

import java.util.AbstractList;
import java.util.RandomAccess;

public abstract class H_2<E> extends AbstractList<E> implements RandomAccess {
    public static final F_2 b = new F_2(new Object[0], 0);
}
