/*
 * Stand-in for a merged library piece (a closeable resource).
 * Only the members the calling code uses.
 */
package processing;

import java.io.Closeable;

public class Closeable2 implements Closeable {
    public boolean closed;

    @Override
    public void close() {
        closed = true;
    }
}
