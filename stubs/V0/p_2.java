/*
 * Stand-in for a renamed Media3/ExoPlayer internal (ParsableByteArray).
 * Only the members the calling code uses.
 */
package V0;

public class p_2 {
    public byte[] a;
    private int position;

    public p_2(int limit) {
        this.a = new byte[limit];
    }

    public void G(int position) {
        this.position = position;
    }

    public void H(int count) {
        position += count;
    }

    /** Reads three bytes as an unsigned int. */
    public int x() {
        int value = ((a[position] & 0xFF) << 16) | ((a[position + 1] & 0xFF) << 8) | (a[position + 2] & 0xFF);
        position += 3;
        return value;
    }

    /** Reads a synchsafe int (four bytes of seven bits each). */
    public int t() {
        int value = ((a[position] & 0x7F) << 21) | ((a[position + 1] & 0x7F) << 14)
                | ((a[position + 2] & 0x7F) << 7) | (a[position + 3] & 0x7F);
        position += 4;
        return value;
    }
}
