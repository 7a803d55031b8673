/*
 * A message type with no fields of its own. It only keeps a default instance, registered with
 * g0_2.h at class initialization, and answers m's codes.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.E0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;

public final class DetectorInfo extends g0_2 implements x0_2 {
    private static final DetectorInfo defaultInstance;

    static {
        DetectorInfo instance = new DetectorInfo();
        defaultInstance = instance;
        g0_2.h(DetectorInfo.class, instance);
    }

    @Override
    public final Object m(int i, g0_2 g0_2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // With no fields, the E0_2 gets null instead of an object array. Code 5 returns
                // the shared proto.MessageBuilder type rather than a class-specific builder.
                return new E0_2(defaultInstance, "", null);
            case 3:
                return new DetectorInfo();
            case 4:
                return new proto.MessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
        }
    }
}
