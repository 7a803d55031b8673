/*
 * Stand-in for an AndroidX Lifecycle library class (LiveData with renamed members): d = getValue,
 * e = observeForever, l = setValue, j = removeObserver. SwitchTask reads SdkManager's MutableLiveData
 * (D_2) as this type.
 * Only the members the calling code uses.
 */
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class B_2<T> {
    private final List<E_2<? super T>> observers = new ArrayList<>();
    private T value;

    public B_2(T value) {
        this.value = value;
    }

    public B_2() {
    }

    /** Returns the current value. */
    public T d() {
        return value;
    }

    /** Adds an observer of later values. */
    public void e(E_2<? super T> observer) {
        observers.add(observer);
    }

    /** Stores the value and hands it to every observer. */
    public void l(T value) {
        this.value = value;
        for (E_2<? super T> observer : new ArrayList<>(observers)) {
            observer.a(value);
        }
    }

    /** Removes an observer. */
    public void j(E_2<? super T> observer) {
        observers.remove(observer);
    }
}
