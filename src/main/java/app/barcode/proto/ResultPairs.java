/*
 * Holds two lists, with a default instance and the shared m dispatch. Its E0_2 array names
 * ResultBundle after each of its two string entries.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.D0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.E0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.m0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;

public final class ResultPairs extends g0_2 implements x0_2 {
    private static final ResultPairs defaultInstance;
    private m0_2 firstList_ = D0_2.d;
    /**
     * Field initializers run in order, so secondList_ is assigned after firstList_. In every new
     * instance both refer to the same D0_2.d object.
     */
    private m0_2 secondList_ = firstList_;

    static {
        ResultPairs instance = new ResultPairs();
        defaultInstance = instance;
        g0_2.h(ResultPairs.class, instance);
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
                return new E0_2(defaultInstance, "", new Object[]{"", ResultBundle.class, "", ResultBundle.class});
            case 3:
                return new ResultPairs();
            case 4:
                return new proto.MessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
        }
    }
}
