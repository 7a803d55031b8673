// Stand-in for renamed kotlin-stdlib kotlin.Pair, read by Java through its fields.
package tuples;

public final class Pair {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
