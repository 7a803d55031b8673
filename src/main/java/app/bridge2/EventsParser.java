/*
 * Reads a precondition event list {events: [{eventName, operator, conditions}, ...]}; each entry
 * is read like a when-condition. A missing list gives an empty filter.
 */
package app.bridge2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.EventTrigger;
import precondition.EventFilter;

public abstract class EventsParser {
    public static EventFilter parse(JSONObject json) throws JSONException {
        ArrayList<EventTrigger> events = new ArrayList<>();
        JSONArray array = json.optJSONArray("events");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                events.add(EventConditionParser.parseEventTrigger(array.getJSONObject(i)));
            }
        }
        return new EventFilter(events);
    }
}
