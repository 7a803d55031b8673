/*
 * Saves the data-tracking consent as JSON under the data_tracking_config preference, where
 * ConsentBuilder reads it.
 */
package app.profile;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import campaign.SdkUtils;
import consent.ConsentSettings;
import core.Logger3;

public final class ConsentStore {
    public static final String KEY = "data_tracking_config";

    public final Context context;
    public final Object source;

    public ConsentStore(Context context, Object source) {
        this.context = context;
        this.source = source;
    }

    /**
     * Builds one JSON object from the three flags, for example
     * {"enabled":true,"adTrackingAllowed":false,"locationAllowed":true}.
     */
    public void save(ConsentSettings settings) {
        try {
            JSONObject json = new JSONObject()
                    .put("enabled", settings.enabled)
                    .put("adTrackingAllowed", settings.adTrackingAllowed)
                    .put("locationAllowed", settings.locationAllowed);
            // The whole object is stored as a single string and replaces any config saved before.
            SdkUtils.setStringPreference(context, KEY, json.toString());
            Logger3.logger.debug("save data tracking config: %s", settings);
        } catch (JSONException e) {
            // If building the JSON fails, nothing is written and the previously saved config stays
            // in place.
            Logger3.logger.error(e, "save data tracking config failed");
        }
    }
}
