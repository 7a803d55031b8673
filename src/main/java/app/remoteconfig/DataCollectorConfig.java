/*
 * Immutable settings for data collection: two long intervals, two flags and an optional string,
 * with defaults from the no-argument constructor. toJson writes every field under a key matching
 * its name. equals, hashCode and toString cover the same five fields in the same order.
 */
package app.remoteconfig;

import ProtocolHub.HashUtils;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class DataCollectorConfig {

    public final long batchInterval;

    public final long deepLinkAttributionWindow;

    public final boolean trackInstallReferrer;

    public final boolean appendAdvertisingId;

    public final String asiField;

    /**
     * Defaults: batchInterval 15, deepLinkAttributionWindow 0, both flags false and asiField null;
     * nothing here fixes the unit of the two numbers.
     */
    public DataCollectorConfig() {
        this(15L, 0L, false, false, null);
    }

    public DataCollectorConfig(long batchInterval, long deepLinkAttributionWindow, boolean trackInstallReferrer, boolean appendAdvertisingId, String asiField) {
        this.batchInterval = batchInterval;
        this.deepLinkAttributionWindow = deepLinkAttributionWindow;
        this.trackInstallReferrer = trackInstallReferrer;
        this.appendAdvertisingId = appendAdvertisingId;
        this.asiField = asiField;
    }

    public final JSONObject toJson() throws JSONException {
        // A null asiField removes its key under org.json, so a default config serialises to
        // batchInterval 15, deepLinkAttributionWindow 0 and the two false flags only.
        JSONObject jSONPut = new JSONObject().put("batchInterval", this.batchInterval).put("deepLinkAttributionWindow", this.deepLinkAttributionWindow).put("trackInstallReferrer", this.trackInstallReferrer).put("appendAdvertisingId", this.appendAdvertisingId).put("asiField", this.asiField);
        Intrinsics.checkNotNullExpressionValue(jSONPut, "JSONObject()\n           \u2026put(\"asiField\", asiField)");
        return jSONPut;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DataCollectorConfig)) {
            return false;
        }
        DataCollectorConfig dataCollectorConfig = (DataCollectorConfig) other;
        return this.batchInterval == dataCollectorConfig.batchInterval && this.deepLinkAttributionWindow == dataCollectorConfig.deepLinkAttributionWindow && this.trackInstallReferrer == dataCollectorConfig.trackInstallReferrer && this.appendAdvertisingId == dataCollectorConfig.appendAdvertisingId && Intrinsics.areEqual(this.asiField, dataCollectorConfig.asiField);
    }

    /**
     * Booleans add 1 or 0 and a null asiField adds 0; for the defaults the fold runs 15*31 = 465,
     * then 465*31 = 14415, 446865 and 13852815, which is the final hash.
     */
    public final int hashCode() {
        int iHashCode = Long.hashCode(this.batchInterval) * 31;
        int iHashCode2 = (Long.hashCode(this.deepLinkAttributionWindow) + iHashCode) * 31;
        int iHashCode3 = (iHashCode2 + (this.trackInstallReferrer ? 1 : 0)) * 31;
        int iHashCode4 = (iHashCode3 + (this.appendAdvertisingId ? 1 : 0)) * 31;
        String str = this.asiField;
        return iHashCode4 + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DataCollector(batchInterval=");
        sb.append(this.batchInterval);
        sb.append(", deepLinkAttributionWindow=");
        sb.append(this.deepLinkAttributionWindow);
        sb.append(", trackInstallReferrer=");
        sb.append(this.trackInstallReferrer);
        sb.append(", appendAdvertisingId=");
        sb.append(this.appendAdvertisingId);
        sb.append(", asiField=");
        return HashUtils.appendValue(sb, this.asiField, ')');
    }
}
