/*
 * Handles a failed log-event call for an BridgeHandler. onError logs the channel error and
 * message, with the stack trace when a throwable is given, then queues a SwitchTask of kind 25
 * through execute with the same context and JSON payload. Only onError is overridden, so other
 * outcomes are left to ResultCallback.
 */
package ads.bridge;

import app.task.SwitchTask;
import app.events.BridgeHandler;
import core.Logger3;
import callback.ResultCallback;
import channel.ChannelError;

import android.content.Context;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class LogEventCallback extends ResultCallback {
    public final BridgeHandler owner;
    public final Context context;
    public final JSONObject payload;

    public LogEventCallback(BridgeHandler owner, Context context, JSONObject payload) {
        this.owner = owner;
        this.context = context;
        this.payload = payload;
    }

    @Override
    public final void onError(ChannelError channelError, String message, Throwable throwable) {
        Intrinsics.checkNotNullParameter(channelError, "error");
        if (throwable == null) {
            Logger3.logger.info("log event failed: %s, %s", new Object[]{channelError, message});
        } else {
            Logger3.logger.error(throwable, "log event failed: %s, %s", new Object[]{channelError, message});
        }
        Context context = this.context;
        JSONObject payload = this.payload;
        BridgeHandler analyticsClient = this.owner;
        // The payload is passed on unchanged, so the queued task gets the exact event that failed.
        analyticsClient.execute(new SwitchTask(analyticsClient, context, payload, 25));
    }
}
