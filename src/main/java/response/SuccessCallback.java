/*
 * Answer of a recommendation request (kind 0 GET, 1 POST): the JSON goes to the callback's
 * onSuccess, then onComplete.
 */
package response;

import org.json.JSONObject;

import campaign.RecommendationCallback;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SuccessCallback implements Function2<Object, Object, Object> {
    public final RecommendationCallback callback;
    public final int kind;

    public SuccessCallback(RecommendationCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object json, Object headers) {
        callback.onSuccess((JSONObject) json);
        callback.onComplete();
        return Unit.INSTANCE;
    }
}
