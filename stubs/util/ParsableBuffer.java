/*
 * Stand-in for a Media3/ExoPlayer library piece (ParsableByteArray).
 * Only the members the calling code uses.
 */
package util;

/**
 * Unlike ParsableByteArray, reset here takes the limit first and the array second; readInt reads
 * big-endian and advances four bytes.
 */
public final class ParsableBuffer {
    public byte[] data = new byte[0];
    public int position;
    private int limit;

    public ParsableBuffer() {
    }

    public void reset(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void setPosition(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException();
        }
        this.position = position;
    }

    public void skipBytes(int count) {
        setPosition(position + count);
    }

    public int readInt() {
        int value = ((data[position] & 0xFF) << 24)
                | ((data[position + 1] & 0xFF) << 16)
                | ((data[position + 2] & 0xFF) << 8)
                | (data[position + 3] & 0xFF);
        position += 4;
        return value;
    }
}
