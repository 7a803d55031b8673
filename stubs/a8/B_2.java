// Stand-in for a webview_flutter_android pigeon reply lambda (renamed): hands the reply of a
// message to the waiting callback.
package a8;

import generator.PigeonArgsBuilder;
import k6.w_2;

public final class B_2 implements w_2.Reply {
    public final PigeonArgsBuilder callback;
    public final int kind;

    public B_2(PigeonArgsBuilder callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void reply(Object reply) {
        callback.result = reply;
    }
}
