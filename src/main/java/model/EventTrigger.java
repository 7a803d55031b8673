/*
 * The when-condition of a campaign: the event name that triggers it, the operator ("and"/"or")
 * joining its conditions, and the conditions in the order they were given.
 */
package model;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import conditions.EventCondition;

public final class EventTrigger {
    public final String eventName;
    public final String operator;
    public final List<EventCondition> conditions;

    public EventTrigger(String eventName, String operator, List<EventCondition> conditions) {
        this.eventName = eventName;
        this.operator = operator;
        this.conditions = conditions;
    }

    public JSONObject toJson() throws JSONException {
        JSONArray array = new JSONArray();
        for (EventCondition condition : conditions) {
            array.put(condition.json);
        }
        return new JSONObject().put("eventName", eventName).put("operator", operator).put("conditions", array);
    }

    @Override
    public String toString() {
        return "EventTrigger(eventName=" + eventName + ", operator=" + operator + ", conditions=" + conditions + ')';
    }
}
