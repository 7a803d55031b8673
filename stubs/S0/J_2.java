/*
 * Stand-in for a renamed Media3/ExoPlayer internal (MimeTypes).
 * Only the members the calling code uses.
 */
package S0;

public final class J_2 {
    private J_2() {
    }

    /** Whether the MIME type is an image type. */
    public static boolean i(String mimeType) {
        return mimeType != null && mimeType.startsWith("image/");
    }
}
