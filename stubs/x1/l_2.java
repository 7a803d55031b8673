/*
 * Stand-in for a renamed Media3/ExoPlayer internal (ExtractorInput over a byte array).
 * Only the members the calling code uses.
 */
package x1;

import java.io.EOFException;

public class l_2 {
    private final byte[] data;
    private int position;
    /** Peek position, relative to the read position. */
    public int f;

    public l_2(byte[] data) {
        this.data = data;
    }

    /** Reads fully; false when allowed at end of input and nothing is left. */
    public boolean e(byte[] target, int offset, int length, boolean allowEndOfInput) {
        if (position + length > data.length) {
            if (allowEndOfInput && position == data.length) {
                return false;
            }
            throw new IllegalStateException(new EOFException());
        }
        System.arraycopy(data, position, target, offset, length);
        position += length;
        f = 0;
        return true;
    }

    /** Peeks fully from the peek position. */
    public boolean w(byte[] target, int offset, int length, boolean allowEndOfInput) throws EOFException {
        int start = position + f;
        if (start + length > data.length) {
            if (allowEndOfInput && start == data.length) {
                return false;
            }
            throw new EOFException();
        }
        System.arraycopy(data, start, target, offset, length);
        f += length;
        return true;
    }

    /** Advances the peek position. */
    public boolean c(int length, boolean allowEndOfInput) {
        if (position + f + length > data.length) {
            if (allowEndOfInput) {
                return false;
            }
            throw new IllegalStateException(new EOFException());
        }
        f += length;
        return true;
    }
}
