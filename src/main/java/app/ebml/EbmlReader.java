/*
 * Holds reader state, including a varint reader and a parent stack, and decodes fixed-width
 * big-endian integers from the input.
 */
package app.ebml;

import ebml.EbmlOutput;

import java.util.ArrayDeque;

import x1.l_2;

public final class EbmlReader {
    public final byte[] scratch;
    public final ArrayDeque parentStack;
    public final VarintReader varintReader;
    public EbmlOutput output;
    public int elementIdLength;
    public int elementSizeLength;
    public long pendingSize;

    public EbmlReader() {
        scratch = new byte[8];
        parentStack = new ArrayDeque();
        varintReader = new VarintReader();
    }

    public final long readLong(l_2 input, int length) {
        l_2 in = input;
        byte[] buffer = scratch;
        in.e(buffer, 0, length, false);
        long value = 0L;
        for (int i = 0; i < length; i++) {
            // Bytes are treated as unsigned, so 0x01 0x02 gives 258; length must not exceed the
            // 8-byte scratch buffer.
            value = (value << 8) | (buffer[i] & 0xff);
        }
        return value;
    }
}
