/*
 * Stand-in for a renamed Media3/ExoPlayer internal (DataSourceUtil.closeQuietly).
 * Only the members the calling code uses.
 */
package K4;

import X0.k_2;

import java.io.IOException;

public final class F6_2 {
    private F6_2() {
    }

    public static void a(k_2 dataSource) {
        try {
            if (dataSource != null) {
                dataSource.close();
            }
        } catch (IOException ignored) {
        }
    }
}
