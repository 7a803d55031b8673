/*
 * Holds model settings: a T_2 anchor, a W0_2 shape, a skip-cache flag, a float threshold and an
 * int variant. It has a default instance and the common m dispatch, but no setters of its own.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.E0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.T_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.W0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;

public final class ModelConfig extends g0_2 implements x0_2 {
    private static final ModelConfig defaultInstance;
    private T_2 anchor_ = T_2.b;
    private int bitField0;
    private W0_2 shape_;
    /**
     * These defaults are non-zero (skipCache_ true, threshold_ 0.75, variant_ 1), so the default
     * instance carries them rather than false and zero.
     */
    private boolean skipCache_ = true;
    private float threshold_ = 0.75f;
    private int variant_ = 1;

    static {
        ModelConfig instance = new ModelConfig();
        defaultInstance = instance;
        g0_2.h(ModelConfig.class, instance);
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
                return new E0_2(defaultInstance, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                return new ModelConfig();
            case 4:
                return new proto.MessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
        }
    }
}
