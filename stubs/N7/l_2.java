// Stand-in for the Flutter embedding's MessageCodec (renamed): turns a message into bytes and back.
package N7;

import java.nio.ByteBuffer;

public interface l_2 {
    ByteBuffer encodeMessage(Object message);

    Object decodeMessage(ByteBuffer message);
}
