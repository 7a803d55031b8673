/*
 * Stand-in for an AndroidX AppCompat library class (Toolbar (fields T0, V0, b1, a: renamed members, so a stand-in; do not also add the appcompat AAR); AppCompat widget with renamed members (fields only)).
 * Only the members the calling code uses.
 */
package androidx.appcompat.widget;

public class Toolbar {
}
