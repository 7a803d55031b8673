// Stand-in for the Flutter embedding's BasicMessageChannel (renamed): a named channel on a binary
// messenger whose messages are encoded with the given codec. K sends a message and hands the decoded
// reply to the Reply; setHandler installs (or removes, with null) the receiver of incoming messages.
package k6;

import N7.f_2;
import N7.l_2;

public class w_2 {
    public interface Reply {
        void reply(Object reply);
    }

    public interface Handler {
        void onMessage(Object message, Reply reply);
    }

    public final f_2 messenger;
    public final String name;
    public final l_2 codec;

    public w_2(f_2 messenger, String name, l_2 codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void K(Object message, Reply callback) {
        messenger.send(name, codec.encodeMessage(message),
                callback == null ? null : bytes -> callback.reply(codec.decodeMessage(bytes)));
    }

    public void setHandler(Handler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, (message, reply) ->
                handler.onMessage(codec.decodeMessage(message), value -> reply.reply(codec.encodeMessage(value))));
    }
}
