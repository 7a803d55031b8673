/*
 * Stand-in for an AndroidX Lifecycle library class (MutableLiveData (ctor(initial), d getValue); extend B_2; LiveData/Observer with renamed members).
 * MutableLiveData.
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
