/*
 * Stand-in for an AndroidX Fragment library class (FragmentManager.LaunchedFragmentInfo; renamed
 * Fragment internal): a is the launching fragment's key, b the request code.
 */
package androidx.fragment.app;

public class L_2 {
    public final String a;
    public final int b;

    public L_2(String a, int b) {
        this.a = a;
        this.b = b;
    }
}
