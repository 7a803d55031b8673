// Stand-in for ML Kit barcode (bundled protobuf-lite runtime): ProtobufArrayList (d = the empty, immutable list).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.util.ArrayList;

public final class D0_2 extends K_2<Object> implements m0_2 {
    public static final D0_2 d = new D0_2(new ArrayList<>(0), false);

    private final ArrayList<Object> items;

    D0_2(ArrayList<Object> items, boolean mutable) {
        super(mutable);
        this.items = items;
    }

    @Override
    public m0_2 g(int capacity) {
        // A capacity below the size is raised here; the protobuf runtime throws
        // IllegalArgumentException instead.
        ArrayList<Object> copy = new ArrayList<>(Math.max(capacity, items.size()));
        copy.addAll(items);
        return new D0_2(copy, true);
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int index, Object element) {
        checkMutable();
        items.add(index, element);
        modCount++;
    }
}
