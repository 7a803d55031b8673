/*
 * Immutable value for the Rollbar section: an API string, two tokens and a JSONArray of push
 * warning filters. AnalyticsConfig.toJson writes these four fields out by hand, so a new field
 * added here must be added there as well.
 */
package app.remoteconfig;

import org.json.JSONArray;

import kotlin.jvm.internal.Intrinsics;

public final class RollbarConfig {

    public final String api;

    public final String token;

    public final String warningToken;

    /**
     * The constructor assigns the array reference directly, so any later change to that JSONArray
     * shows up in this config's JSON, hash and printed form.
     */
    public final JSONArray pushWarningFilters;

    public RollbarConfig(String api, String token, String warningToken, JSONArray pushWarningFilters) {
        this.api = api;
        this.token = token;
        this.warningToken = warningToken;
        this.pushWarningFilters = pushWarningFilters;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RollbarConfig)) {
            return false;
        }
        RollbarConfig rollbarConfig = (RollbarConfig) other;
        return Intrinsics.areEqual(this.api, rollbarConfig.api) && Intrinsics.areEqual(this.token, rollbarConfig.token) && Intrinsics.areEqual(this.warningToken, rollbarConfig.warningToken) && Intrinsics.areEqual(this.pushWarningFilters, rollbarConfig.pushWarningFilters);
    }

    /**
     * Same 31-multiplier fold over api, token, warningToken and pushWarningFilters in that order,
     * with a null field adding 0; the array contributes its own hashCode.
     */
    public final int hashCode() {
        String str = this.api;
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.token;
        int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.warningToken;
        int iHashCode3 = (iHashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        JSONArray jSONArray = this.pushWarningFilters;
        return iHashCode3 + (jSONArray != null ? jSONArray.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Rollbar(api=");
        sb.append(this.api);
        sb.append(", token=");
        sb.append(this.token);
        sb.append(", warningToken=");
        sb.append(this.warningToken);
        sb.append(", pushWarningFilters=");
        sb.append(this.pushWarningFilters);
        sb.append(')');
        return sb.toString();
    }
}
