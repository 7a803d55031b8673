/*
 * Event list of a campaign precondition: each entry names an event (with optional conditions on
 * its data) looked for in the logged-event history.
 */
package precondition;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.EventTrigger;

public final class EventFilter {
    public final List<EventTrigger> events;

    public EventFilter(List<EventTrigger> events) {
        this.events = events;
    }

    public JSONObject toJson() throws JSONException {
        JSONArray array = new JSONArray();
        for (EventTrigger event : events) {
            array.put(event.toJson());
        }
        return new JSONObject().put("events", array);
    }
}
