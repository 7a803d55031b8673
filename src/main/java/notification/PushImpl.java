/*
 * The SDK's push entry: sorts the data of a received remote message with PushHandler's
 * classifiers. A silent push ("bucket" minevel, "messageId" silent, no "message") schedules its
 * "events"; a QG payload under "message" is shown by NotificationJobIntentService.
 */
package notification;

import android.content.Context;

import java.util.Map;

import app.bridge.CompositeBridge;
import app.pushapi.PushApi;
import campaign.PushHandler;
import core.Logger3;

public final class PushImpl implements PushApi {
    public final Context context;
    public final int kind;
    public CompositeBridge compositeBridge;

    public PushImpl(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void attach(CompositeBridge bridge) {
        this.compositeBridge = bridge;
    }

    @Override
    public void handleRemoteMessage(Map data) {
        String message = (String) data.get("message");
        String bucket = (String) data.get("bucket");
        String messageId = (String) data.get("messageId");
        PushHandler handler = new PushHandler(context);
        if (PushHandler.isMinevelSilentPush(bucket, messageId, message)) {
            handler.handleSilentPush((String) data.get("events"));
        } else if (PushHandler.shouldHandleQgPush(bucket, messageId, message)) {
            handler.handleNormalPush(message);
        } else {
            Logger3.logger.debug("remote message not for the SDK: %s", data.keySet());
        }
    }
}
