// Stand-in for the Flutter embedding's BinaryMessenger.BinaryReply (under a readable name): the
// callback that receives the encoded reply to a message (null for no reply).
package app.engine;

import java.nio.ByteBuffer;

public interface BinaryReply {
    void reply(ByteBuffer reply);
}
