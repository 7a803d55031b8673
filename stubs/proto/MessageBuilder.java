// Stand-in for ML Kit barcode (bundled protobuf-lite): the generic builder of the barcode messages.
package proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g0_2;

public final class MessageBuilder {
    public final g0_2 message;

    public MessageBuilder(g0_2 defaultInstance) {
        this.message = (g0_2) defaultInstance.m(4, null);
    }
}
