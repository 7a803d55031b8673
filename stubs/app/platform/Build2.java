/*
 * Stand-in for a Tink library class (platform build-version probe read and discarded by AesGcmCipher).
 * Only the members the calling code uses.
 */
package app.platform;

import android.os.Build;

public final class Build2 {
    private Build2() {}

    /** The platform API level this code runs on. */
    public static final int version = Build.VERSION.SDK_INT;
}
