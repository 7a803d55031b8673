// Stand-in for ML Kit barcode (bundled protobuf-lite runtime): LiteralByteString, the ByteString kept in one array.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public class S_2 extends T_2 {
    private final byte[] data;

    S_2(byte[] data) {
        this.data = data;
    }

    @Override
    byte[] bytes() {
        return data;
    }
}
