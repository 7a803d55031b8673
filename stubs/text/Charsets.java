/*
 * Stand-in for a Media3/ExoPlayer library piece (Charsets).
 * Only the members the calling code uses.
 */
package text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Charsets {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    private Charsets() {
    }
}
