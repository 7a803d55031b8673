/*
 * Stand-in for an AndroidX Fragment library class (a view transition in progress; renamed Fragment
 * internal): b is the fragment state it belongs to.
 */
package androidx.fragment.app;

public class f_2 {
    public final g_2 b;

    public f_2(g_2 b) {
        this.b = b;
    }
}
