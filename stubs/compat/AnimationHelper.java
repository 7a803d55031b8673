/*
 * Stand-in for an AndroidX core library class (ContextCompat-style helper under a readable name).
 * Only the members the calling code uses.
 */
package compat;

import android.graphics.drawable.AnimatedImageDrawable;

public final class AnimationHelper {
    private AnimationHelper() {}

    /** Stops a running animation, so that the start() that follows plays it from its first frame. */
    public static void prepare(AnimatedImageDrawable drawable) {
        drawable.stop();
    }
}
