/*
 * One condition of a campaign trigger, kept as the JSON it came in (key, operator, value); the
 * condition evaluator reads it from there.
 */
package conditions;

import org.json.JSONObject;

public final class EventCondition {
    public final JSONObject json;

    public EventCondition(JSONObject json) {
        this.json = json;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
