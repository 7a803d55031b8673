/*
 * The two continuations of one event upload. Kind 2 (batcher, payload) gets invoke(TRUE) on success:
 * the sent events are removed from the store (EventBatcher.processResponse) and the flush ends.
 * Kind 1 (uploader, FlushCallback) gets invoke(Throwable) on a network failure: the error counter in the
 * preferences goes up by one and the callback receives ERROR.
 */
package flush;

import android.content.Context;

import org.json.JSONObject;

import ProtocolHub.CallbackQueue;
import analytics.FlushStatus;
import app.analytics.EventBatcher;
import app.bridge.CompositeBridge;
import campaign.SdkUtils;
import core.Logger3;
import handlers.FlushCallback;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class FlushRequest implements Function1<Object, Object> {
    public final Object owner;
    public final int kind;
    public final Object argument;

    public FlushRequest(Object owner, int kind, Object argument) {
        this.owner = owner;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 2) {
            EventBatcher batcher = (EventBatcher) owner;
            if (Boolean.TRUE.equals(value)) {
                batcher.processResponse((JSONObject) argument);
            }
            new FlushCallback(batcher, 7).onResult(Boolean.TRUE.equals(value) ? FlushStatus.SUCCESS : FlushStatus.ERROR);
        } else {
            CallbackQueue uploader = (CallbackQueue) owner;
            Logger3.logger.error((Throwable) value, "send events failed");
            SdkUtils.setLongPreference(uploader.errorCount() + 1, (Context) ((CompositeBridge) uploader.bridge).target, "errors");
            ((FlushCallback) argument).onResult(FlushStatus.ERROR);
        }
        return Unit.INSTANCE;
    }
}
