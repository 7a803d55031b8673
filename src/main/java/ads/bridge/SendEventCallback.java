/*
 * Reacts to the result of sending one stored event. A failure is only logged, so the row stays in
 * the events table. A success queues a DeleteEventTask through execute with the same id and
 * updateCount flag.
 */
package ads.bridge;

import app.events.BridgeHandler;
import core.Logger3;
import callback.ResultCallback;
import channel.ChannelError;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class SendEventCallback extends ResultCallback {
    public final BridgeHandler owner;
    public final Context context;
    public final long eventId;
    public final boolean updateCount;

    public SendEventCallback(BridgeHandler analyticsClient, Context context, long eventId, boolean updateCount) {
        this.owner = analyticsClient;
        this.context = context;
        this.eventId = eventId;
        this.updateCount = updateCount;
    }

    @Override
    public final void onError(ChannelError channelError, String message, Throwable throwable) {
        Intrinsics.checkNotNullParameter(channelError, "error");
        if (throwable == null) {
            // Without a throwable the failure is logged at info level; with one it is logged as an
            // error together with the throwable.
            Logger3.logger.info("send event failed: %s, %s", new Object[]{channelError, message});
        } else {
            Logger3.logger.error(throwable, "send event failed: %s, %s", new Object[]{channelError, message});
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        Void result = (Void) obj;
        Context context = this.context;
        BridgeHandler analyticsClient = this.owner;
        long eventId = this.eventId;
        // Deletion is queued rather than done here, so the row is removed only after the send has
        // reported success.
        analyticsClient.execute(new DeleteEventTask(analyticsClient, context, eventId, this.updateCount));
    }
}
