/*
 * Stand-in for an AndroidX AppCompat library class (SearchView (field X0); AppCompat widget with renamed members (fields only)).
 * Only the members the calling code uses.
 */
package androidx.appcompat.widget;

public class SearchView {
}
