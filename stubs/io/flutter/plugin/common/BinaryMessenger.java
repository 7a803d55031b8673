// Stand-in for the Flutter embedding's BinaryMessenger (the engine is a host that is not rebuilt):
// keeps one handler per channel name and hands each sent message to the handler registered for
// its channel; a message on a channel without handler is answered with a null reply.
package io.flutter.plugin.common;

import N7.f_2;
import app.channel.BinaryHandler;
import app.engine.BinaryReply;
import java.nio.ByteBuffer;
import java.util.HashMap;

public class BinaryMessenger implements f_2 {
    private final HashMap<String, BinaryHandler> handlers = new HashMap<>();

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        BinaryHandler handler = handlers.get(channel);
        if (handler == null) {
            if (callback != null) {
                callback.reply(null);
            }
            return;
        }
        handler.handleMessage(message, callback != null ? callback : reply -> { });
    }

    @Override
    public void setMessageHandler(String channel, BinaryHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }
}
