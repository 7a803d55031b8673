/*
 * Turns a remote-configuration JSON string into a RemoteConfig. It first reads three top-level
 * scalars with defaults. Then, for each optional section object, it either builds that section's
 * config or leaves it null when the key is missing or not an object. Errors inside cymeNia and
 * retailMediaNetwork are swallowed to null. Any other error, including malformed top-level JSON,
 * leaves through rethrow with its original type.
 */
package app.bridge2;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import app.geofence.GeofenceConfig;
import app.parcel.GeofenceConfigParser;
import app.parcel.JsonArrays;
import app.remoteconfig.CymeNiaConfig;
import app.remoteconfig.AnalyticsConfig;
import app.remoteconfig.DataCollectorConfig;
import app.remoteconfig.EndpointsConfig;
import app.remoteconfig.EventStorageConfig;
import app.remoteconfig.RecommendationConfig;
import app.remoteconfig.RemoteConfig;
import app.remoteconfig.RmnConfig;

public abstract class RemoteConfigParser {
    public static RemoteConfig parseConfig(String json) {
        try {
            JSONObject jSONObject = new JSONObject(json);
            // When a key is absent or cannot be coerced, the defaults are: push booster off, a
            // fetch interval of 0 and at most 1 campaign.
            boolean optBoolean = jSONObject.optBoolean("enablePushBooster", false);
            long optLong = jSONObject.optLong("pbFetchInterval", 0);
            int optInt = jSONObject.optInt("pbMaxCampaigns", 1);
            JSONObject optJSONObject = jSONObject.optJSONObject("endpoints");
            EndpointsConfig endpointsConfig;
            if (optJSONObject != null) {
                // The section is serialized and reparsed into a separate JSONObject. Its four
                // keys, dback, user, recommendation and cstudio, are then each read through
                // JsonArrays.read.
                String endpointsJson = optJSONObject.toString();
                Intrinsics.checkNotNullExpressionValue(endpointsJson, "it.toString()");
                JSONObject endpoints = new JSONObject(endpointsJson);
                endpointsConfig = new EndpointsConfig(JsonArrays.read("dback", endpoints), JsonArrays.read("user", endpoints), JsonArrays.read("recommendation", endpoints), JsonArrays.read("cstudio", endpoints));
            } else {
                endpointsConfig = null;
            }
            AnalyticsConfig analyticsConfig;
            JSONObject optJSONObject2 = jSONObject.optJSONObject("analytics");
            if (optJSONObject2 != null) {
                String jSONObject2 = optJSONObject2.toString();
                Intrinsics.checkNotNullExpressionValue(jSONObject2, "it.toString()");
                analyticsConfig = AnalyticsConfigParser.parse(jSONObject2);
            } else {
                analyticsConfig = null;
            }
            CymeNiaConfig cymeNiaConfig;
            String cymeNiaJson;
            JSONObject optJSONObject3 = jSONObject.optJSONObject("cymeNia");
            // A missing or non-object cymeNia yields null. Otherwise each of its three strings
            // defaults to empty text.
            if (optJSONObject3 == null || (cymeNiaJson = optJSONObject3.toString()) == null) {
                cymeNiaConfig = null;
            } else {
                try {
                    JSONObject jSONObject3 = new JSONObject(cymeNiaJson);
                    cymeNiaConfig = new CymeNiaConfig(jSONObject3.optString("apiKey", ""), jSONObject3.optString("socketHost", ""), jSONObject3.optString("apiHost", ""));
                } catch (Throwable ignored) {
                    cymeNiaConfig = null;
                }
            }
            RmnConfig rmnConfig;
            String rmnJson;
            JSONObject optJSONObject4 = jSONObject.optJSONObject("retailMediaNetwork");
            if (optJSONObject4 == null || (rmnJson = optJSONObject4.toString()) == null) {
                rmnConfig = null;
            } else {
                try {
                    JSONObject jSONObject4 = new JSONObject(rmnJson);
                    // marketPlaceId falls back to 0 when absent, and api and event fall back to
                    // empty text.
                    rmnConfig = new RmnConfig(jSONObject4.optInt("marketPlaceId"), jSONObject4.optString("api", ""), jSONObject4.optString("event", ""));
                } catch (Throwable ignored) {
                    // As with cymeNia, an error here nulls only this section.
                    rmnConfig = null;
                }
            }
            DataCollectorConfig dataCollectorConfig;
            JSONObject optJSONObject5 = jSONObject.optJSONObject("dataCollector");
            if (optJSONObject5 != null) {
                String jSONObject5 = optJSONObject5.toString();
                Intrinsics.checkNotNullExpressionValue(jSONObject5, "it.toString()");
                // Unlike cymeNia and retailMediaNetwork, an exception from this parser is not
                // caught locally and fails the whole parse.
                dataCollectorConfig = DataCollectorConfigParser.parse(jSONObject5);
            } else {
                dataCollectorConfig = null;
            }
            EventStorageConfig eventStorageConfig;
            JSONObject optJSONObject6 = jSONObject.optJSONObject("eventStorage");
            if (optJSONObject6 != null) {
                String jSONObject6 = optJSONObject6.toString();
                Intrinsics.checkNotNullExpressionValue(jSONObject6, "it.toString()");
                eventStorageConfig = EventStorageConfigParser.parse(jSONObject6);
            } else {
                eventStorageConfig = null;
            }
            RecommendationConfig recommendationConfig;
            JSONObject optJSONObject7 = jSONObject.optJSONObject("recommendation");
            if (optJSONObject7 != null) {
                String jSONObject7 = optJSONObject7.toString();
                Intrinsics.checkNotNullExpressionValue(jSONObject7, "it.toString()");
                recommendationConfig = RecommendationConfigParser.parse(jSONObject7);
            } else {
                recommendationConfig = null;
            }
            JSONObject optJSONObject8 = jSONObject.optJSONObject("geofence");
            // The geofence string goes straight to GeofenceConfigParser, without the null-check
            // call the other sections make.
            GeofenceConfig geofenceConfig = optJSONObject8 != null ? GeofenceConfigParser.parse(optJSONObject8.toString()) : null;
            // Every section argument may be null; only the three scalars are always set.
            return new RemoteConfig(optBoolean, optLong, optInt, endpointsConfig, analyticsConfig, cymeNiaConfig, rmnConfig, dataCollectorConfig, eventStorageConfig, recommendationConfig, geofenceConfig);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException occurs. The declared
        // RuntimeException return type only lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
