/*
 * Stand-in for an AndroidX Fragment library class (a fragment state entry of a transition; renamed
 * Fragment internal). Type only.
 */
package androidx.fragment.app;

public class g_2 {
}
