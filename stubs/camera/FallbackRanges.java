/*
 * Stand-in for an AndroidX CameraX library class (CameraX camera2 internal under a readable name).
 * Uses app.wrapper.DelegatingWrapper, so it is kept out of the build (pom excludes) until that file compiles.
 * Only the members the calling code uses.
 */
package camera;

import app.wrapper.DelegatingWrapper;

/** The dynamic ranges of a camera that reports no profiles: the shared wrapper with no profiles. */
public final class FallbackRanges {
    public static final DelegatingWrapper DEFAULT = new DelegatingWrapper(new FallbackRanges(), 28);
}
