/*
 * Stand-in for an AndroidX Lifecycle library class (MutableLiveData with renamed members): a
 * LiveData (B_2) made with or without an initial value.
 * Only the members the calling code uses.
 */
package androidx.lifecycle;

public class D_2<T> extends B_2<T> {
    public D_2(T value) {
        super(value);
    }

    public D_2() {
    }
}
