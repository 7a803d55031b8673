/*
 * Stand-in for an AndroidX Fragment library class (renamed Fragment internal).
 * Only the members the calling code uses.
 */
package androidx.fragment.app;

public class g_2 {
}
