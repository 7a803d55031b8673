// Stand-in for an R8 outline placed in a Play services measurement package: m starts a
// StringBuilder from three strings, f makes the "unsupported" exception a caller throws.
package com.google.android.gms.internal.measurement;

public final class F2_2 {
    private F2_2() {
    }

    public static StringBuilder m(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static RuntimeException f(Object value) {
        return new UnsupportedOperationException(String.valueOf(value));
    }
}
