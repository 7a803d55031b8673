/*
 * Failure of a recommendation request: the callback gets onError(Unknown, message, error), then
 * onComplete.
 */
package response;

import campaign.RecommendationCallback;
import channel.ChannelError;
import p8.n_2;

public final class FailureCallback implements C8.b_2 {
    public final RecommendationCallback callback;
    public final int kind;

    public FailureCallback(RecommendationCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object a(Object error) {
        Throwable throwable = (Throwable) error;
        callback.onError(ChannelError.Unknown, throwable != null ? throwable.getMessage() : null, throwable);
        callback.onComplete();
        return n_2.a;
    }
}
