/*
 * Stand-in for a renamed Media3/ExoPlayer internal (DataSourceException).
 * Only the members the calling code uses.
 */
package X0;

import java.io.IOException;

public class i_2 extends IOException {
    public i_2(String message) {
        super(message);
    }
}
