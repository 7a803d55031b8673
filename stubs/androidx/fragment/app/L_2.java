/*
 * Stand-in for an AndroidX Fragment library class (launched-fragment info (a who, b requestCode); renamed Fragment internal).
 * Only the members the calling code uses.
 */
package androidx.fragment.app;

public class L_2 {
}
