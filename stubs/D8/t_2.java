// Stand-in for renamed kotlin-stdlib kotlin.jvm.internal.Ref.ObjectRef (a = element); that class is
// final, so this is a plain holder read only by Java code.
package D8;

public final class t_2 {
    public Object a;
}
