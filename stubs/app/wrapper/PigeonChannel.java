// Stand-in for the Flutter embedding's BasicMessageChannel (under a readable name, see k6.w_2).
package app.wrapper;

import app.messaging.ChannelCodec;
import app.messaging.MessengerChannel;

public class PigeonChannel extends k6.w_2 {
    public PigeonChannel(MessengerChannel messenger, String name, ChannelCodec codec, Object taskQueue) {
        super(messenger, name, codec, taskQueue);
    }
}
