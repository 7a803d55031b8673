// Stand-in for ML Kit barcode (bundled protobuf-lite runtime): FloatArrayList (b = array, c = size, d = the empty, immutable list; b(float) appends).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.util.Arrays;

public final class a0_2 extends K_2<Float> implements k0_2 {
    public static final a0_2 d = new a0_2(new float[0], 0, false);

    public float[] b;
    public int c;

    public a0_2(float[] array, int size, boolean mutable) {
        super(mutable);
        this.b = array;
        this.c = size;
    }

    public void b(float value) {
        checkMutable();
        if (c == b.length) {
            b = Arrays.copyOf(b, c * 3 / 2 + 1);
        }
        b[c++] = value;
        modCount++;
    }

    @Override
    public Float get(int index) {
        if (index < 0 || index >= c) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + c);
        }
        return b[index];
    }

    @Override
    public int size() {
        return c;
    }
}
