/*
 * Holds a set of detection settings: format and name strings, two T_2 values for region and size,
 * several floats and an int source. A static default instance is created once, and newBuilder
 * starts from it. The static setters each store one field on a given instance and mark it in
 * bitField0. m answers an integer code with the default, a fresh instance, a builder or an E0_2
 * built over the default.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.E0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.S_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.T_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;

public final class DetectionParams extends g0_2 implements x0_2 {
    private static final DetectionParams defaultInstance;
    private int bitField0;
    private String format_ = "";
    private String name_;
    private T_2 region_;
    private float scoreThreshold_;
    private float limit_;
    private T_2 size_;
    private int source_;
    private float thresholdMax_;
    private float thresholdMin_;

    static {
        DetectionParams instance = new DetectionParams();
        defaultInstance = instance;
        // The default is created and passed to g0_2.h during class initialization, so it exists
        // before newBuilder or m can read it.
        g0_2.h(DetectionParams.class, instance);
    }

    public DetectionParams() {
        // size_ and region_ both start as the same T_2.b object. The floats start at 0.25, 0.25,
        // 0.5 and 0.85, not zero, and source_ starts at 1.
        S_2 empty = (S_2) (this.size_ = T_2.b);
        this.name_ = "";
        this.region_ = empty;
        this.thresholdMin_ = 0.25f;
        this.thresholdMax_ = 0.25f;
        this.scoreThreshold_ = 0.5f;
        this.limit_ = 0.85f;
        this.source_ = 1;
    }

    public static DetectionParamsBuilder newBuilder() {
        // The cast throws ClassCastException if d() on the default instance yields anything other
        // than a DetectionParamsBuilder.
        return (DetectionParamsBuilder) defaultInstance.d();
    }

    public static void setSize(DetectionParams params, T_2 size) {
        // getClass() throws NullPointerException on a null size before anything is written, so no
        // bit is set for it. Size is marked with bit value 2 and region below with 8.
        size.getClass();
        params.size_ = size;
        params.bitField0 |= 2;
    }

    public static void setRegion(DetectionParams params, T_2 region) {
        region.getClass();
        params.region_ = region;
        params.bitField0 |= 8;
    }

    @Override
    public final Object m(int i, g0_2 g0_2) {
        // Codes are shifted down by one. Code 1 gives the byte 1, code 3 an E0_2 with a ten-entry
        // array, 4 a new instance, 5 a new builder and 6 the default. Code 2 or any unknown code
        // gives null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new E0_2(defaultInstance, "", new Object[]{"", "", "", "", "", "", "", "", "", ""});
            case 3:
                return new DetectionParams();
            case 4:
                return new DetectionParamsBuilder(defaultInstance);
            case 5:
                return defaultInstance;
        }
    }
}
