/*
 * Stand-in for an AndroidX emoji2 piece (MetadataListReader.read: the emoji metadata table of a font buffer).
 * Only the members the calling code uses.
 */
package support;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class MetadataReader {
    private MetadataReader() {
    }

    /** Returns the buffer positioned and limited to the font's emoji metadata table ('meta'). */
    public static ByteBuffer read(ByteBuffer buffer) throws IOException {
        ByteBuffer font = buffer.duplicate();
        font.position(4);
        int numTables = font.getShort() & 0xFFFF;
        font.position(12);
        for (int i = 0; i < numTables; i++) {
            int tag = font.getInt();
            font.getInt();
            long offset = font.getInt() & 0xFFFFFFFFL;
            long length = font.getInt() & 0xFFFFFFFFL;
            if (tag == 0x6D657461) {
                ByteBuffer table = buffer.duplicate();
                table.position((int) offset);
                table.limit((int) (offset + length));
                return table.slice();
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}
