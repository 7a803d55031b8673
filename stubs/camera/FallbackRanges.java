/*
 * Stand-in for an AndroidX CameraX library class (CameraX camera2 internal under a readable name).
 * Its DEFAULT is the tree's DelegatingWrapper of kind 28, with no profiles.
 * Only the members the calling code uses.
 */
package camera;

import app.wrapper.DelegatingWrapper;

/** The dynamic ranges of a camera that reports no profiles: the shared wrapper with no profiles. */
public final class FallbackRanges {
    public static final DelegatingWrapper DEFAULT = new DelegatingWrapper(new FallbackRanges(), 28);
}
