/*
 * Stand-in for a Media3/ExoPlayer library piece (Util.SDK_INT).
 * Only the members the calling code uses.
 */
package media;

import android.os.Build;

public final class PlatformInfo {
    public static final int sdkVersion = Build.VERSION.SDK_INT;

    private PlatformInfo() {
    }
}
