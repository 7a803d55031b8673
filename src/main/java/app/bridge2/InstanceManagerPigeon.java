/*
 * Connects two message channels on the given messenger, removeStrongReference and clear, to an
 * InstanceManagerApi. When api is null, both channels get a null handler instead. Both channels
 * take their codec from InstanceManagerHolder.codec.
 */
package app.bridge2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import app.messaging.ChannelCodec;
import app.messaging.MessengerChannel;
import app.webview.InstanceManagerApi;
import app.webview.InstanceManagerHolder;
import app.webview.ReplyHandler;
import app.wrapper.PigeonChannel;

public abstract class InstanceManagerPigeon {
    public static void setUp(MessengerChannel binaryMessenger, InstanceManagerApi api) {
        // Only the messenger is required; a null api is a valid input.
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        Lazy codec = InstanceManagerHolder.codec;
        PigeonChannel basicmessagechannel = new PigeonChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference", (ChannelCodec) codec.getValue(), null);
        if (api != null) {
            // Each channel gets its own ReplyHandler over the same api, told apart by the index 0
            // here and 1 for clear.
            basicmessagechannel.setHandler(new ReplyHandler(api, 0));
        } else {
            // With no api, the channel is given a null handler rather than a ReplyHandler.
            basicmessagechannel.setHandler(null);
        }
        PigeonChannel basicmessagechannel2 = new PigeonChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.clear", (ChannelCodec) codec.getValue(), null);
        if (api != null) {
            basicmessagechannel2.setHandler(new ReplyHandler(api, 1));
        } else {
            basicmessagechannel2.setHandler(null);
        }
    }
}
