// Stand-in for webview_flutter_android's pigeon registrar (renamed): its messenger and codec.
package registrar;

import N7.l_2;

public class PigeonContext {
    public Object messengerChannel;
    public l_2 codec;

    public l_2 getCodec() {
        return codec;
    }
}
