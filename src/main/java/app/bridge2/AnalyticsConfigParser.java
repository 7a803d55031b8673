/*
 * Reads the analytics section {airis{api, domain, aggregation}, rollbar{api, token, warningToken,
 * pushWarningFilters}}, the keys AnalyticsConfig.toJson writes. A missing section or string stays
 * null; so does the whole config for the text "null" (CompositeBridge.saveAnalyticsConfig's form of
 * no config) or "" (SdkUtils.getStringPreference's form of no preference). Other malformed JSON
 * leaves through rethrow with its original type, as in RemoteConfigParser.
 */
package app.bridge2;

import org.json.JSONObject;

import app.parcel.JsonArrays;
import app.remoteconfig.AirisConfig;
import app.remoteconfig.AnalyticsConfig;
import app.remoteconfig.RollbarConfig;

public abstract class AnalyticsConfigParser {
    public static AnalyticsConfig parse(String json) {
        try {
            return json.isEmpty() || "null".equals(json) ? null : parse(new JSONObject(json));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static AnalyticsConfig parse(JSONObject json) {
        JSONObject airisJson = json.optJSONObject("airis");
        AirisConfig airis = airisJson != null
                ? new AirisConfig(JsonArrays.read("api", airisJson), JsonArrays.read("domain", airisJson), airisJson.optLong("aggregation", 0L))
                : null;
        JSONObject rollbarJson = json.optJSONObject("rollbar");
        RollbarConfig rollbar = rollbarJson != null
                ? new RollbarConfig(JsonArrays.read("api", rollbarJson), JsonArrays.read("token", rollbarJson), JsonArrays.read("warningToken", rollbarJson), rollbarJson.optJSONArray("pushWarningFilters"))
                : null;
        return new AnalyticsConfig(airis, rollbar);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
