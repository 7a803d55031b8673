/*
 * Immutable retail media network settings, an int marketplace id and two strings, that toJson
 * writes back under keys matching the field names; equals, hashCode and toString cover the same
 * three fields in the same order.
 */
package app.remoteconfig;

import ProtocolHub.HashUtils;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class RmnConfig {

    public final int marketPlaceId;

    public final String api;

    public final String event;

    public RmnConfig(int marketPlaceId, String api, String event) {
        this.marketPlaceId = marketPlaceId;
        this.api = api;
        this.event = event;
    }

    public final JSONObject toJson() throws JSONException {
        // A null api or event removes that key under org.json, so only marketPlaceId is present in
        // every output.
        JSONObject jSONPut = new JSONObject().put("marketPlaceId", this.marketPlaceId).put("api", this.api).put("event", this.event);
        Intrinsics.checkNotNullExpressionValue(jSONPut, "JSONObject()\n           \u2026     .put(\"event\", event)");
        return jSONPut;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RmnConfig)) {
            return false;
        }
        RmnConfig rmnConfig = (RmnConfig) other;
        return this.marketPlaceId == rmnConfig.marketPlaceId && Intrinsics.areEqual(this.api, rmnConfig.api) && Intrinsics.areEqual(this.event, rmnConfig.event);
    }

    /**
     * marketPlaceId 7 with both strings null gives 7*31 = 217, then 217*31 = 6727, plus 0, so the
     * hash is 6727.
     */
    public final int hashCode() {
        int iHashCode = Integer.hashCode(this.marketPlaceId) * 31;
        String str = this.api;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.event;
        return iHashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RmnConfig(marketPlaceId=");
        sb.append(this.marketPlaceId);
        sb.append(", api=");
        sb.append(this.api);
        sb.append(", event=");
        return HashUtils.appendValue(sb, this.event, ')');
    }
}
