// Stand-in for the Flutter embedding's BinaryMessenger (renamed): sends encoded messages on named
// channels and registers the handler of each channel.
package N7;

import app.channel.BinaryHandler;
import app.engine.BinaryReply;
import java.nio.ByteBuffer;

public interface f_2 {
    void send(String channel, ByteBuffer message, BinaryReply callback);

    void setMessageHandler(String channel, BinaryHandler handler);
}
