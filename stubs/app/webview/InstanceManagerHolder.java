// Stand-in for webview_flutter_android's instance manager pigeon API holder (under a readable
// name): its codec, created on first use.
package app.webview;

import app.messaging.ChannelCodec;
import N7.v_2;
import kotlin.Lazy;

public class InstanceManagerHolder {
    public static final Lazy codec = new Lazy() {
        private Object value;

        @Override
        public synchronized Object getValue() {
            if (value == null) {
                value = new PigeonCodec();
            }
            return value;
        }

        @Override
        public synchronized boolean isInitialized() {
            return value != null;
        }
    };

    static final class PigeonCodec extends v_2 implements ChannelCodec {
    }
}
