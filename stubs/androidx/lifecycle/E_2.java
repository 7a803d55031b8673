/*
 * Stand-in for an AndroidX Lifecycle library class (Observer with renamed members): a = onChanged.
 * Only the members the calling code uses.
 */
package androidx.lifecycle;

public interface E_2<T> {
    /** Receives a new value. */
    void a(T value);
}
