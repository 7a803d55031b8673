// Stand-in for the Flutter embedding's BasicMessageChannel as webview_flutter_android's pigeon relay
// uses it (renamed, see k6.w_2): send is K.
package channel;

import N7.f_2;
import N7.l_2;

public class PigeonChannel extends k6.w_2 {
    public PigeonChannel(f_2 messenger, String name, l_2 codec, Object taskQueue) {
        super(messenger, name, codec, taskQueue);
    }

    public void send(Object message, Reply callback) {
        K(message, callback);
    }
}
