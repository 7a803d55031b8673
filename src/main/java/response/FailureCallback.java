/*
 * Failure of a recommendation request: the callback gets onError(Unknown, message, error), then
 * onComplete.
 */
package response;

import campaign.RecommendationCallback;
import channel.ChannelError;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * A Function1 whose invoke casts its argument to Throwable, tolerating null. It reports
 * ChannelError.Unknown with the throwable's message, or null when there is none, passes the
 * throwable to onError, then calls onComplete and returns Unit. The kind field is stored but
 * invoke does not read it.
 */
public final class FailureCallback implements Function1<Object, Object> {
    public final RecommendationCallback callback;
    public final int kind;

    public FailureCallback(RecommendationCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object error) {
        Throwable throwable = (Throwable) error;
        callback.onError(ChannelError.Unknown, throwable != null ? throwable.getMessage() : null, throwable);
        callback.onComplete();
        return Unit.INSTANCE;
    }
}
