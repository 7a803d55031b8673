/*
 * Decodes variable-length integers of 1 to 8 bytes, where the highest set bit of the first byte
 * gives the width. readVarint reads the bytes and parseVarint assembles the value.
 */
package app.ebml;

import x1.l_2;

public final class VarintReader {
    /**
     * Bit masks for VarInt64Len - 1.
     */
    public static final long[] LENGTH_MASKS = {0x80L, 0x40L, 0x20L, 0x10L, 0x08L, 0x04L, 0x02L, 0x01L};
    public final byte[] buffer;
    public int varintLength;
    public int bytesRead;

    public VarintReader() {
        buffer = new byte[8];
    }

    public static long parseVarint(byte[] data, int length, boolean removeMask) {
        long result = data[0] & 0xFFL;
        if (removeMask) {
            // Example: the bytes 0x42 0x10 have length 2; clearing 0x40 leaves 0x02, and appending
            // 0x10 gives 0x0210 = 528.
            result = result & ~LENGTH_MASKS[length - 1];
        }
        for (int i = 1; i < length; ++i) {
            result = (result << 8) | (data[i] & 0xFFL);
        }
        return result;
    }

    public static int findLengthMask(int firstByte) {
        for (int mask = 0; mask < 8; ++mask) {
            if ((LENGTH_MASKS[mask] & firstByte) != 0L) {
                return mask + 1;
            }
        }
        // Only a zero first byte reaches this line, and readVarint rejects it.
        return -1;
    }

    public final long readVarint(l_2 input, boolean allowEndOfInput, boolean removeMask, int maxLength) {
        if (bytesRead == 0) {
            if (!input.e(buffer, 0, 1, allowEndOfInput)) {
                return -1L;
            }
            this.varintLength = findLengthMask(buffer[0] & 0xFF);
            if (this.varintLength == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            this.bytesRead = 1;
        }
        // A varint longer than maxLength yields -2, with only its first byte consumed.
        if (this.varintLength > maxLength) {
            this.bytesRead = 0;
            return -2L;
        }
        if (this.varintLength != 1) {
            // If this read throws, bytesRead stays 1, so the next call reuses the stored length
            // without rereading the first byte.
            input.e(this.buffer, 1, this.varintLength - 1, false);
        }
        this.bytesRead = 0;
        return parseVarint(this.buffer, this.varintLength, removeMask);
    }
}
