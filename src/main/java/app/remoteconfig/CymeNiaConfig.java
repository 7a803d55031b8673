/*
 * Immutable value holding the AI deal settings, an API key and two host strings, that toJson
 * writes back out as JSON; equals, hashCode and toString all treat the fields one by one in the
 * order apiKey, socketHost, apiHost.
 */
package app.remoteconfig;

import ProtocolHub.HashUtils;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class CymeNiaConfig {

    /**
     * toString includes this value as it is, so printing a config prints the key.
     */
    public final String apiKey;

    public final String socketHost;

    public final String apiHost;

    public CymeNiaConfig(String apiKey, String socketHost, String apiHost) {
        this.apiKey = apiKey;
        this.socketHost = socketHost;
        this.apiHost = apiHost;
    }

    public final JSONObject toJson() throws JSONException {
        // Keys match the field names; with org.json a null value removes its key, so a config with
        // only apiKey set serialises to a one-entry object.
        JSONObject jSONPut = new JSONObject().put("apiKey", this.apiKey).put("socketHost", this.socketHost).put("apiHost", this.apiHost);
        Intrinsics.checkNotNullExpressionValue(jSONPut, "JSONObject()\n           \u2026 .put(\"apiHost\", apiHost)");
        return jSONPut;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CymeNiaConfig)) {
            return false;
        }
        CymeNiaConfig cymeNiaConfig = (CymeNiaConfig) other;
        return Intrinsics.areEqual(this.apiKey, cymeNiaConfig.apiKey) && Intrinsics.areEqual(this.socketHost, cymeNiaConfig.socketHost) && Intrinsics.areEqual(this.apiHost, cymeNiaConfig.apiHost);
    }

    public final int hashCode() {
        String str = this.apiKey;
        // Folds the fields with multiplier 31, a null field adding 0; with all three null the hash
        // is 0.
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.socketHost;
        int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.apiHost;
        return iHashCode2 + (str3 != null ? str3.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CymeNiaConfig(apiKey=");
        sb.append(this.apiKey);
        sb.append(", socketHost=");
        sb.append(this.socketHost);
        sb.append(", apiHost=");
        return HashUtils.appendValue(sb, this.apiHost, ')');
    }
}
