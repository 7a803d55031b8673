// Stand-in for Play services base/auth: Preconditions (a checkArgument, f checkNotEmpty, h/i checkNotNull, j checkState).
package p4;

import android.text.TextUtils;

public final class A_2 {
    private A_2() {
    }

    public static void a(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static String f(String value, String message) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }

    public static void h(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
    }

    /**
     * Returns nothing in this stub, unlike Play services' checkNotNull, which returns the
     * reference it checked.
     */
    public static void i(String message, Object value) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void j(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
