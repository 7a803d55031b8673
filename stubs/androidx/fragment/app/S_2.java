/*
 * Stand-in for an AndroidX Fragment library class (merged Parcelable.Creator (ctor(int 9)); renamed Fragment internal).
 * Only the members the calling code uses.
 */
package androidx.fragment.app;

public class S_2 {
}
