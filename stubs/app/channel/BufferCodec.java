// Stand-in for the Flutter embedding's StringCodec (under a readable name): UTF-8 text messages.
package app.channel;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class BufferCodec {
    public static final BufferCodec INSTANCE = new BufferCodec();

    public static String decode(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
