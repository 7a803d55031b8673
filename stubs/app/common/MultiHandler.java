// Stand-in for a merged Flutter embedding lambda (renamed): kind 8 is the navigation channel's
// default call handler, which answers every call with null.
package app.common;

import app.channel.CallHandler;
import app.channel.CallResult;
import app.channel.ChannelCall;

public final class MultiHandler implements CallHandler {
    public final int kind;

    public MultiHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onMethodCall(ChannelCall call, CallResult result) {
        result.success(null);
    }
}
