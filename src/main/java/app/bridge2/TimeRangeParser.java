/*
 * Reads a precondition time range {unit: "Minute" or "Hour", amount}. Both keys are required:
 * a missing key or an unknown unit throws JSONException, which CampaignParser turns into a
 * PreconditionsException.
 */
package app.bridge2;

import org.json.JSONException;
import org.json.JSONObject;

import precondition.TimeRange;

public abstract class TimeRangeParser {
    public static TimeRange parse(JSONObject json) throws JSONException {
        String unit = json.getString("unit");
        for (TimeRange.RangeUnit value : TimeRange.RangeUnit.values()) {
            if (value.name().equalsIgnoreCase(unit)) {
                return new TimeRange(value, json.getInt("amount"));
            }
        }
        throw new JSONException("unknown time range unit: " + unit);
    }
}
