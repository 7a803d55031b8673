/*
 * Reads a push's blackout window: {"start": "HH:mm", "end": "HH:mm"} in the device's local time.
 * A window whose end is before its start runs over midnight.
 */
package schedule;

import java.util.Calendar;

import org.json.JSONObject;

import notification.BlackoutSchemaException;

public final class BlackoutWindowParser {
    public final int startMinute;
    public final int endMinute;

    private BlackoutWindowParser(int startMinute, int endMinute) {
        this.startMinute = startMinute;
        this.endMinute = endMinute;
    }

    public static BlackoutWindowParser parse(JSONObject json) throws BlackoutSchemaException {
        return new BlackoutWindowParser(minuteOfDay(json, "start"), minuteOfDay(json, "end"));
    }

    private static int minuteOfDay(JSONObject json, String key) throws BlackoutSchemaException {
        String value = json.optString(key, "");
        String[] parts = value.split(":");
        try {
            if (parts.length == 2) {
                int hour = Integer.parseInt(parts[0]);
                int minute = Integer.parseInt(parts[1]);
                if (hour >= 0 && hour < 24 && minute >= 0 && minute < 60) {
                    return hour * 60 + minute;
                }
            }
        } catch (NumberFormatException e) {
            // reported below
        }
        throw new BlackoutSchemaException("blackout " + key + " must be HH:mm: " + value);
    }

    /** Whether the time (milliseconds since the epoch) falls into the window. */
    public boolean contains(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int minute = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        if (startMinute <= endMinute) {
            return minute >= startMinute && minute < endMinute;
        }
        return minute >= startMinute || minute < endMinute;
    }
}
