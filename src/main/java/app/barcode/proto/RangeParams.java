/*
 * Describes a range as integer width, height, xs and ys plus two float lists of x and y values.
 * setWidth and setHeight write their value and set bit values 1 and 2 in bitField0. addXValue and
 * addYValue append to their list, first swapping in a larger copy when the list's a flag is false.
 * The class also keeps a default instance, a newBuilder factory and the shared m dispatch.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.E0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.K_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.a0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;

import java.util.Arrays;

public final class RangeParams extends g0_2 implements x0_2 {
    private static final RangeParams defaultInstance;
    private int bitField0;
    private int height_;
    private int width_;
    /**
     * Both float lists start as the same a0_2.d object.
     */
    private k0_2 xValues_ = a0_2.d;
    private int xs_;
    private k0_2 yValues_ = a0_2.d;
    private int ys_;

    static {
        RangeParams instance = new RangeParams();
        defaultInstance = instance;
        g0_2.h(RangeParams.class, instance);
    }

    public static RangeParamsBuilder newBuilder() {
        return (RangeParamsBuilder) defaultInstance.d();
    }

    public static void setHeight(RangeParams range, int i) {
        // The bit is set before the value is written. Any int is accepted, including zero or a
        // negative number.
        range.bitField0 |= 2;
        range.height_ = i;
    }

    public static void addXValue(RangeParams range, float f) {
        k0_2 values = range.xValues_;
        if (!((K_2) values).a) {
            // Immutable list: copy into a mutable one with doubled capacity
            a0_2 floats = (a0_2) values;
            int size = floats.c;
            // Capacity is 10 for an empty list and otherwise twice the count, so 4 values grow to
            // 8. If the doubling overflows int, the result is smaller than size and
            // IllegalArgumentException is thrown.
            int capacity = size == 0 ? 10 : size + size;
            if (capacity < size) {
                throw new IllegalArgumentException();
            }
            // Arrays.copyOf pads the old backing array with zeros up to capacity and leaves the
            // old list's array untouched. The count stays at floats.c, and f is then passed to b
            // on the new list.
            range.xValues_ = new a0_2(Arrays.copyOf(floats.b, capacity), floats.c, true);
        }
        ((a0_2) range.xValues_).b(f);
    }

    public static void addYValue(RangeParams range, float f) {
        k0_2 values = range.yValues_;
        if (!((K_2) values).a) {
            // Immutable list: copy into a mutable one with doubled capacity
            a0_2 floats = (a0_2) values;
            int size = floats.c;
            // Same growth rule and overflow check as addXValue, applied to yValues_.
            int capacity = size == 0 ? 10 : size + size;
            if (capacity < size) {
                throw new IllegalArgumentException();
            }
            range.yValues_ = new a0_2(Arrays.copyOf(floats.b, capacity), floats.c, true);
        }
        ((a0_2) range.yValues_).b(f);
    }

    public static void setWidth(RangeParams range, int i) {
        range.bitField0 |= 1;
        range.width_ = i;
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
                return new E0_2(defaultInstance, "", new Object[]{"", "", "", "", "", "", ""});
            case 3:
                return new RangeParams();
            case 4:
                return new RangeParamsBuilder(defaultInstance);
            case 5:
                return defaultInstance;
        }
    }
}
