/*
 * Push-booster settings from the remote config (enablePushBooster, pbFetchInterval in minutes,
 * pbMaxCampaigns), applied by RemoteConfigHandler, and the booster campaigns of the last
 * user-server answer, kept for the push-booster job (JobSchedulerService) to post.
 */
package app.bridge2;

import java.util.ArrayList;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class PushBoosterConfig {
    public static boolean enabled;
    public static long intervalMinutes;
    public static int maxCampaigns = 1;
    public static final ArrayList<JSONObject> campaigns = new ArrayList<>();

    // Keeps at most maxCampaigns booster campaigns of the answer; with the booster off none are kept.
    public static void handleRemoteMessage(Context context, JSONObject json) {
        JSONArray array = json.optJSONArray("pushBooster");
        synchronized (campaigns) {
            if (!enabled || array == null) {
                return;
            }
            campaigns.clear();
            for (int i = 0; i < array.length() && campaigns.size() < maxCampaigns; i++) {
                JSONObject campaign = array.optJSONObject(i);
                if (campaign != null) {
                    campaigns.add(campaign);
                }
            }
        }
    }
}
