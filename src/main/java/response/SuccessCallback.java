/*
 * Answer of a recommendation request (kind 0 GET, 1 POST): the JSON goes to the callback's
 * onSuccess, then onComplete.
 */
package response;

import org.json.JSONObject;

import campaign.RecommendationCallback;
import p8.n_2;

public final class SuccessCallback implements C8.c_2 {
    public final RecommendationCallback callback;
    public final int kind;

    public SuccessCallback(RecommendationCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object i(Object json, Object headers) {
        callback.onSuccess((JSONObject) json);
        callback.onComplete();
        return n_2.a;
    }
}
