/*
 * Stand-in for a renamed okio internal (path helper: Path from a Buffer).
 * Only the members the calling code uses.
 */
package qa;

import pa.g_2;
import pa.u_2;

import java.io.File;

public final class c_2 {
    private c_2() {
    }

    public static u_2 d(g_2 buffer, boolean normalize) {
        String path = buffer.text.toString();
        if (normalize) {
            path = new File(path).toPath().normalize().toString();
        }
        return new u_2(path);
    }
}
