// Stand-in for renamed kotlin-stdlib kotlin.Pair (a = first, b = second); read only by Java code.
package p8;

public final class g_2 {
    public final Object a;
    public final Object b;

    public g_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
