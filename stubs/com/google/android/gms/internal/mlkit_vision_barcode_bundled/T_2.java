// Stand-in for ML Kit barcode (bundled protobuf-lite runtime): ByteString (b = the empty ByteString).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public abstract class T_2 {
    public static final T_2 b = new S_2(new byte[0]);

    abstract byte[] bytes();
}
