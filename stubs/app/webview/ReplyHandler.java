// Stand-in for webview_flutter_android's instance manager message handler (under a readable name):
// index 0 serves removeStrongReference(identifier), 1 serves clear(); the reply is [null] on
// success or [error class, message, details] on failure.
package app.webview;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ReplyHandler implements k6.w_2.Handler {
    public final InstanceManagerApi api;
    public final int index;

    public ReplyHandler(InstanceManagerApi api, int index) {
        this.api = api;
        this.index = index;
    }

    @Override
    public void onMessage(Object message, k6.w_2.Reply reply) {
        try {
            if (index == 0) {
                api.removeStrongReference(((Number) ((List<?>) message).get(0)).longValue());
            } else {
                api.clear();
            }
            reply.reply(Collections.singletonList(null));
        } catch (Throwable t) {
            reply.reply(Arrays.asList(t.getClass().getSimpleName(), t.toString(), null));
        }
    }
}
