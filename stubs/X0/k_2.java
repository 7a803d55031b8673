/*
 * Stand-in for a renamed Media3/ExoPlayer internal (DataSource).
 * Only the members the calling code uses.
 */
package X0;

import java.io.Closeable;
import java.io.IOException;

public interface k_2 extends Closeable {
    /** Opens the source; returns the length or -1. */
    long t(h_2 dataSpec) throws i_2;

    int read(byte[] buffer, int offset, int length) throws i_2;
}
