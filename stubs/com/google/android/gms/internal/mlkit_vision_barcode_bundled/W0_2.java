// Stand-in for ML Kit barcode (bundled protobuf-lite runtime): the type of ModelConfig.shape_ (never set by the code; unclear).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public class W0_2 {
}
