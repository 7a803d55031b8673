// Stand-in for ML Kit barcode (bundled protobuf-lite runtime): RawMessageInfo (default instance, info string, objects: field names and message classes).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class E0_2 {
    final g0_2 defaultInstance;
    final String info;
    final Object[] objects;

    public E0_2(g0_2 defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
