// Stand-in for ML Kit barcode (bundled protobuf-lite runtime): MessageLiteOrBuilder.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public interface x0_2 {
}
