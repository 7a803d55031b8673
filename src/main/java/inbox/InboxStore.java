/*
 * Notification-inbox records taken from in-app campaigns of the inbox type, kept as one JSON object
 * (notification id -> record) in the AIQ_INBOX preference. bridge, when set, gives the preferences
 * that hold inbox_record_limit.
 */
package inbox;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.bridge.CompositeBridge;
import campaign.SdkUtils;
import core.Logger3;
import model.Campaign;

public final class InboxStore {
    public static CompositeBridge bridge;

    private InboxStore() {
    }

    public static JSONObject toRecord(Campaign campaign) throws JSONException {
        return new JSONObject()
                .put("notificationId", campaign.notificationId)
                .put("startTime", campaign.startTime)
                .put("endTime", campaign.endTime);
    }

    public static void save(Context context, HashMap records) {
        JSONObject json = new JSONObject();
        try {
            for (Object entry : records.entrySet()) {
                Map.Entry record = (Map.Entry) entry;
                json.put(String.valueOf(record.getKey()), record.getValue());
            }
        } catch (JSONException e) {
            Logger3.logger.error(e, "save inbox failed");
            return;
        }
        SdkUtils.setStringPreference(context, "AIQ_INBOX", json.toString());
    }
}
