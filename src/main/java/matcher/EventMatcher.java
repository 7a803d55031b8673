/*
 * Checks a precondition's event filter against the logged events of its time range: the filter
 * matches when one of its triggers matches a logged event (same name, and its conditions hold on
 * the event's parameters, combined by the trigger's and/or operator).
 */
package matcher;

import org.json.JSONObject;

import conditions.EventCondition;
import evaluator.ConditionEvaluator;
import event.TrackedEvent;
import model.EventTrigger;
import precondition.EventFilter;
import precondition.Preconditions;

public final class EventMatcher {
    public final Preconditions preconditions;
    public final ConditionEvaluator evaluator;

    public EventMatcher(Preconditions preconditions, ConditionEvaluator evaluator) {
        this.preconditions = preconditions;
        this.evaluator = evaluator;
    }

    public boolean matches(EventFilter filter, TrackedEvent[] events) {
        for (Object item : filter.events) {
            EventTrigger trigger = (EventTrigger) item;
            for (TrackedEvent event : events) {
                if (trigger.eventName.equals(event.name) && conditionsHold(trigger, event.payload)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean conditionsHold(EventTrigger trigger, JSONObject payload) {
        if (trigger.conditions.isEmpty()) {
            return true;
        }
        JSONObject parameters = payload != null ? payload.optJSONObject("parameters") : null;
        boolean or = "or".equalsIgnoreCase(trigger.operator);
        for (Object item : trigger.conditions) {
            boolean result = ConditionEvaluator.evaluate((EventCondition) item, parameters);
            if (or && result) {
                return true;
            }
            if (!or && !result) {
                return false;
            }
        }
        return !or;
    }
}
