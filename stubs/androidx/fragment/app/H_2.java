/*
 * Stand-in for an AndroidX Fragment library class (MenuProvider implementation; renamed Fragment internal).
 * Only the members the calling code uses.
 */
package androidx.fragment.app;

public class H_2 {
}
