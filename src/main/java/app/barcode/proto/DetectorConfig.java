/*
 * Groups a DetectorModel, a DetectionParams and a ResultPairs into one configuration message, with
 * a shared default instance and a builder factory. The two static setters store one part on a
 * given instance and record it in bitField0: the model as bit value 1, the params as 2.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.E0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;

public final class DetectorConfig extends g0_2 implements x0_2 {
    private static final DetectorConfig defaultInstance;
    private int bitField0;
    private DetectorModel model_;
    private DetectionParams params_;
    private ResultPairs stretches_;

    static {
        DetectorConfig defaultInstance2 = new DetectorConfig();
        defaultInstance = defaultInstance2;
        g0_2.h(DetectorConfig.class, defaultInstance2);
    }

    public static DetectorConfigBuilder newBuilder() {
        return (DetectorConfigBuilder) defaultInstance.d();
    }

    /**
     * Unlike the DetectionParams setters, neither setter here checks for null, so a null part is
     * stored and its bit is still set.
     */
    public static void setModel(DetectorConfig c, DetectorModel badgeView) {
        c.model_ = badgeView;
        c.bitField0 |= 1;
    }

    public static void setParams(DetectorConfig c, DetectionParams b) {
        c.params_ = b;
        c.bitField0 |= 2;
    }

    @Override
    public final Object m(int i, g0_2 g0_2) {
        // Same code dispatch as DetectionParams.m; here the E0_2 array holds four entries.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new E0_2(defaultInstance, "", new Object[]{"", "", "", ""});
            case 3:
                return new DetectorConfig();
            case 4:
                return new DetectorConfigBuilder(defaultInstance);
            case 5:
                return defaultInstance;
        }
    }
}
