/*
 * Inbox campaign records cached from the preferences (AIQ_INBOX, see InboxStore), keyed by notification id; cleared and
 * reloaded on an identity reset.
 */
package cache;

import android.content.Context;

import java.util.LinkedHashMap;

import org.json.JSONObject;

import app.parcel.JsonArrays;
import campaign.SdkUtils;
import core.Logger3;

public final class CampaignCache {
    public static final LinkedHashMap<String, Object> entries = new LinkedHashMap<>();

    private CampaignCache() {
    }

    public static void reload(Context context) {
        String stored = SdkUtils.getStringPreferenceOrDefault(context, "AIQ_INBOX", null);
        synchronized (entries) {
            entries.clear();
            if (stored == null) {
                return;
            }
            try {
                entries.putAll(JsonArrays.toMap(new JSONObject(stored)));
            } catch (Throwable t) {
                Logger3.logger.error(t, "reload campaign cache failed");
            }
        }
    }
}
