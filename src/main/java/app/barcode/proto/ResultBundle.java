/*
 * A message with a single Object-typed value_ and a bitField0 that starts at zero. It keeps a
 * default instance and answers the shared m codes.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.E0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;

public final class ResultBundle extends g0_2 implements x0_2 {
    private static final ResultBundle defaultInstance;
    private int bitField0 = 0;
    private Object value_;

    static {
        ResultBundle instance = new ResultBundle();
        defaultInstance = instance;
        g0_2.h(ResultBundle.class, instance);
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
                // The E0_2 array carries two strings followed by the DetectorInfo, EmptyOptions
                // and ModelConfig class objects. It is the only place those types appear in this
                // class.
                return new E0_2(defaultInstance, "", new Object[]{"", "", DetectorInfo.class, EmptyOptions.class, ModelConfig.class});
            case 3:
                return new ResultBundle();
            case 4:
                return new proto.MessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
        }
    }
}
