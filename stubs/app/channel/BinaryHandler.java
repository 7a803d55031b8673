// Stand-in for the Flutter embedding's BinaryMessenger.BinaryMessageHandler (under a readable name):
// receives an encoded message sent on a channel and answers through the reply.
package app.channel;

import app.engine.BinaryReply;
import java.nio.ByteBuffer;

public interface BinaryHandler {
    void handleMessage(ByteBuffer message, BinaryReply reply);
}
