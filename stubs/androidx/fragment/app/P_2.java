/*
 * Stand-in for an AndroidX Fragment library class (FragmentManager internals (E deque, c store); renamed Fragment internal).
 * Only the members the calling code uses.
 */
package androidx.fragment.app;

public class P_2 {
}
