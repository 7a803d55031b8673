/*
 * Reads the recommendation section {preferPostApi, recentEvents{duration, keyEvents,
 * maxCountByKey}}, the keys RecommendationConfig.toJson writes; a missing recentEvents block
 * gives the empty RecentEvents. Malformed JSON leaves through rethrow with its original type, as
 * in RemoteConfigParser.
 */
package app.bridge2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.remoteconfig.RecentEvents;
import app.remoteconfig.RecommendationConfig;

public abstract class RecommendationConfigParser {
    public static RecommendationConfig parse(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            JSONObject recent = obj.optJSONObject("recentEvents");
            RecentEvents recentEvents;
            if (recent != null) {
                ArrayList<String> keyEvents = new ArrayList<>();
                JSONArray array = recent.optJSONArray("keyEvents");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        keyEvents.add(array.getString(i));
                    }
                }
                recentEvents = new RecentEvents(recent.optLong("duration", 0L), keyEvents, recent.optInt("maxCountByKey", 0));
            } else {
                recentEvents = new RecentEvents();
            }
            return new RecommendationConfig(obj.optBoolean("preferPostApi", false), recentEvents);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
