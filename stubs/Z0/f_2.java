/*
 * Stand-in for a renamed Media3/ExoPlayer internal (RendererCapabilities.create).
 * Only the members the calling code uses.
 */
package Z0;

public final class f_2 {
    private f_2() {
    }

    public static int f(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareAccelerationSupport) {
        return formatSupport | adaptiveSupport | tunnelingSupport | hardwareAccelerationSupport;
    }
}
