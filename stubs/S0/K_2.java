/*
 * Stand-in for a renamed Media3/ExoPlayer internal (ParserException).
 * Only the members the calling code uses.
 */
package S0;

import java.io.IOException;

public class K_2 extends IOException {
    public K_2(String message) {
        super(message);
    }
}
