// Stand-in for ML Kit barcode (bundled protobuf-lite runtime): AbstractProtobufList (a = is mutable).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.util.AbstractList;

public abstract class K_2<E> extends AbstractList<E> {
    public boolean a;

    K_2(boolean mutable) {
        this.a = mutable;
    }

    final void checkMutable() {
        if (!a) {
            throw new UnsupportedOperationException();
        }
    }
}
