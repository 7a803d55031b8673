/*
 * Stand-in for a Media3/ExoPlayer library piece (Util.SDK_INT).
 * Only the members the calling code uses.
 */
package util;

import android.os.Build;

public final class Platform {
    public static final int sdkLevel = Build.VERSION.SDK_INT;

    private Platform() {
    }
}
