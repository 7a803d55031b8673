/*
 * Result callback with two modes chosen by the constructor. Kind 0 wraps the host and a delegate,
 * sends a recommendation impression event, then passes the result to the superclass. Kind 1
 * forwards results to a ProfileListener and delivers null on error, so the consumer cannot tell an
 * error from a null result.
 */
package campaign;

import app.camera.ProfileListener;
import callback.ResultCallback;
import channel.ChannelError;
import core.Logger3;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RecommendationCallback extends ResultCallback {
    public final Object target;
    public final int kind;

    public RecommendationCallback(SettingsProvider host, ResultCallback delegate) {
        this.kind = 0;
        this.target = host;
        this.callback = delegate;
    }

    public RecommendationCallback(ProfileListener consumer) {
        this.kind = 1;
        this.target = consumer;
    }

    @Override
    public void onError(ChannelError error, String message, Throwable cause) {
        switch (kind) {
            case 1:
                ((ProfileListener) target).deliver(null);
                return;
            default:
                super.onError(error, message, cause);
                return;
        }
    }

    // Kind 0 sends a recommendation impression event; kind 1 hands the result to the consumer.
    @Override
    public final void onSuccess(Object jsonParam) {
        switch (kind) {
            case 0:
                {
                    JSONObject json = (JSONObject) jsonParam;
                    if (json != null) {
                        SettingsProvider mainSdk = (SettingsProvider) this.target;
                        try {
                            // optString yields an empty string for missing keys, so all three ids
                            // are always present.
                            JSONObject params = new JSONObject()
                                    .put("scenario_id", json.optString("scenarioId"))
                                    .put("model_id", json.optString("modelId"))
                                    .put("recommendation_id", json.optString("recId"));

                            JSONArray items = json.optJSONArray("items");
                            String expType = json.optString("expType");

                            // An impression needs an items array that is non-empty or comes with
                            // expType "no_rec". For example, an empty array with "no_rec" sends an
                            // impression, while a missing array never does.
                            if (items != null && (items.length() >= 1 || "no_rec".equals(expType))) {
                                mainSdk.sendEvent("recommendation_impression", params, null, null, false);
                            }
                        } catch (JSONException e) {
                            Logger3.logger.warning(e, "Error getting recommendation parameters", new Object[0]);
                        }
                    }
                    // Runs even for null json or after a JSONException, so the superclass always
                    // gets the result.
                    super.onSuccess(json);
                    return;
                }
            default:
                {
                    JSONObject json = (JSONObject) jsonParam;
                    ((ProfileListener) this.target).deliver(json);
                    return;
                }
        }
    }
}
