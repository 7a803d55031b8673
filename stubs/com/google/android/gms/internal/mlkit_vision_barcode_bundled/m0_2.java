// Stand-in for ML Kit barcode (bundled protobuf-lite runtime): ProtobufList (g = mutable copy with the given capacity).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.util.List;

public interface m0_2 extends List<Object> {
    m0_2 g(int capacity);
}
