/*
 * Stand-in for an AndroidX Fragment library class (the FragmentManager's MenuProvider; renamed
 * Fragment internal): a is the fragment manager whose menus it prepares.
 */
package androidx.fragment.app;

public class H_2 implements view.MenuProvider {
    public final P_2 a;

    public H_2(P_2 a) {
        this.a = a;
    }
}
