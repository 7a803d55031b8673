/*
 * Holds the recommendation settings, a preferPostApi flag plus a RecentEvents block, and
 * serialises them into nested JSON with the event list turned into a JSONArray. recentEvents must
 * be non-null, since toJson and hashCode both dereference it without a check.
 */
package app.remoteconfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class RecommendationConfig {

    public final boolean preferPostApi;

    public final RecentEvents recentEvents;

    public RecommendationConfig(boolean preferPostApi, RecentEvents recentEvents) {
        this.preferPostApi = preferPostApi;
        this.recentEvents = recentEvents;
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject jSONPut = new JSONObject().put("preferPostApi", this.preferPostApi);
        RecentEvents recentEvents = this.recentEvents;
        JSONObject jSONPut2 = new JSONObject().put("duration", recentEvents.duration);
        List<String> list = recentEvents.keyEvents;
        // Copies the key events into a new ArrayList before wrapping them in a JSONArray, so the
        // array holds the names in list order; an empty list yields an empty array.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        // Produces {"duration":d,"keyEvents":[...],"maxCountByKey":n}, which the outer object then
        // stores under recentEvents next to preferPostApi.
        JSONObject jSONPut3 = jSONPut2.put("keyEvents", new JSONArray(arrayList)).put("maxCountByKey", recentEvents.maxCountByKey);
        Intrinsics.checkNotNullExpressionValue(jSONPut3, "JSONObject()\n           \u2026untByKey\", maxCountByKey)");
        JSONObject jSONPut4 = jSONPut.put("recentEvents", jSONPut3);
        Intrinsics.checkNotNullExpressionValue(jSONPut4, "JSONObject()\n           \u2026\", recentEvents.toJson())");
        return jSONPut4;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecommendationConfig)) {
            return false;
        }
        RecommendationConfig recommendationConfig = (RecommendationConfig) other;
        return this.preferPostApi == recommendationConfig.preferPostApi && Intrinsics.areEqual(this.recentEvents, recommendationConfig.recentEvents);
    }

    public final int hashCode() {
        // preferPostApi adds 31 when true and 0 when false to the nested RecentEvents hash.
        return this.recentEvents.hashCode() + ((this.preferPostApi ? 1 : 0) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RecommendationConfig(preferPostApi=");
        sb.append(this.preferPostApi);
        sb.append(", recentEvents=");
        sb.append(this.recentEvents);
        sb.append(')');
        return sb.toString();
    }
}
