// Stand-in for a webview_flutter_android pigeon reply lambda (renamed): hands the reply to the
// waiting callback.
package webview;

import generator.PigeonArgsBuilder;

public final class CallbackAdapter implements k6.w_2.Reply {
    public final PigeonArgsBuilder callback;
    public final int kind;

    public CallbackAdapter(PigeonArgsBuilder callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void reply(Object reply) {
        callback.result = reply;
    }
}
