// Stand-in for ML Kit barcode (bundled protobuf-lite runtime): FloatList.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.util.List;

public interface k0_2 extends List<Float> {
}
