/*
 * Stand-in for an AndroidX Fragment library class (Fragment (o onActivityResult); renamed Fragment internal).
 * Only the members the calling code uses.
 */
package androidx.fragment.app;

public class v_2 {
}
