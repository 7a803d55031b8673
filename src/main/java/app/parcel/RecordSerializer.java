/*
 * Reads back one deep-link record from the flat JSON DeepLinkManager.updateRecords writes:
 * timestamp, url and attribution_window, every other key being a parameter.
 */
package app.parcel;

import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONObject;

import core.Logger3;
import deeplink.DeepLinkRecord;

public final class RecordSerializer {
    private RecordSerializer() {
    }

    /**
     * Any failure, whether malformed JSON or a missing or non-numeric timestamp, url or
     * attribution_window, is logged with the input text and yields null instead of a record.
     */
    public static DeepLinkRecord fromJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            LinkedHashMap<String, String> parameters = new LinkedHashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Every key except the three fixed fields becomes a parameter with its value
                // turned to text, so {"timestamp":1,"url":"u","attribution_window":5,"src":7}
                // gives the parameters {src="7"}.
                if (!"timestamp".equals(key) && !"url".equals(key) && !"attribution_window".equals(key)) {
                    parameters.put(key, object.optString(key));
                }
            }
            return new DeepLinkRecord(object.getLong("timestamp"), parameters, object.getString("url"),
                    object.getLong("attribution_window"));
        } catch (Throwable t) {
            Logger3.logger.error(t, "read deep link record failed: %s", json);
            return null;
        }
    }
}
