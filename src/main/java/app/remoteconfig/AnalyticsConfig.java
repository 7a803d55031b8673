/*
 * Groups the optional Airis and Rollbar settings and serialises both into one nested JSON object
 * with toJson. Each child object is built inline from the child's public fields instead of
 * through a method on the child. Either child may be null: equals, hashCode and toString accept
 * that, and the JSON output then leaves out that key.
 */
package app.remoteconfig;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsConfig {

    public final AirisConfig airis;

    public final RollbarConfig rollbar;

    public AnalyticsConfig(AirisConfig airis, RollbarConfig rollbar) {
        this.airis = airis;
        this.rollbar = rollbar;
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject jSONPut = new JSONObject();
        AirisConfig airisConfig = this.airis;
        JSONObject jSONPut2;
        // With org.json, putting a null value removes the key, so a null airis produces an object
        // with no airis entry rather than an explicit null.
        if (airisConfig != null) {
            jSONPut2 = new JSONObject().put("api", airisConfig.api).put("domain", airisConfig.domain).put("aggregation", airisConfig.aggregation);
            Intrinsics.checkNotNullExpressionValue(jSONPut2, "JSONObject()\n           \u2026ggregation\", aggregation)");
        } else {
            jSONPut2 = null;
        }
        JSONObject jSONPut3 = jSONPut.put("airis", jSONPut2);
        RollbarConfig rollbarConfig = this.rollbar;
        // Built the same way as airis; with airis null and a rollbar present the result is
        // {"rollbar":{"api":...,"token":...,"warningToken":...,"pushWarningFilters":[...]}}.
        JSONObject jSONPut4 = jSONPut3.put("rollbar", rollbarConfig != null ? new JSONObject().put("api", rollbarConfig.api).put("token", rollbarConfig.token).put("warningToken", rollbarConfig.warningToken).put("pushWarningFilters", rollbarConfig.pushWarningFilters) : null);
        Intrinsics.checkNotNullExpressionValue(jSONPut4, "JSONObject()\n           \u2026lbar\", rollbar?.toJson())");
        return jSONPut4;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnalyticsConfig)) {
            return false;
        }
        AnalyticsConfig analyticsConfig = (AnalyticsConfig) other;
        return Intrinsics.areEqual(this.airis, analyticsConfig.airis) && Intrinsics.areEqual(this.rollbar, analyticsConfig.rollbar);
    }

    public final int hashCode() {
        AirisConfig airisConfig = this.airis;
        int iHashCode = (airisConfig == null ? 0 : airisConfig.hashCode()) * 31;
        RollbarConfig rollbarConfig = this.rollbar;
        return iHashCode + (rollbarConfig != null ? rollbarConfig.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Analytics(airis=");
        sb.append(this.airis);
        sb.append(", rollbar=");
        sb.append(this.rollbar);
        sb.append(')');
        return sb.toString();
    }
}
