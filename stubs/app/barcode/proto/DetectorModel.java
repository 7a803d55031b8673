// Stand-in for ML Kit barcode (bundled protobuf-lite): the model message DetectorConfig holds
// (no fields of its own are known).
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.E0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;

public final class DetectorModel extends g0_2 implements x0_2 {
    private static final DetectorModel defaultInstance;

    static {
        DetectorModel instance = new DetectorModel();
        defaultInstance = instance;
        g0_2.h(DetectorModel.class, instance);
    }

    @Override
    public final Object m(int i, g0_2 g0_2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new E0_2(defaultInstance, "", null);
            case 3:
                return new DetectorModel();
            case 4:
                return new proto.MessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            // Requests other than the five handled get null here, whereas generated protobuf-lite
            // messages also answer the parser request with a parser.
            default:
                return null;
        }
    }
}
