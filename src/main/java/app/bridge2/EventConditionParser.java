/*
 * Builds an EventTrigger from JSON out of the eventName and operator strings plus one
 * EventCondition for each object in the conditions array, keeping the array's order.
 */
package app.bridge2;

import java.util.ArrayList;

import model.EventTrigger;
import kotlin.collections.CollectionsKt;
import conditions.EventCondition;
import app.parcel.JsonArrays;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public abstract class EventConditionParser
{
    public static EventTrigger parseEventTrigger(JSONObject json)
    {
        // A missing eventName or operator becomes an empty string rather than null.
        String eventName = json.optString("eventName", "");
        Intrinsics.checkNotNullExpressionValue(eventName, "jsonObject.optString(\"eventName\", \"\")");
        String operator = json.optString("operator", "");
        Intrinsics.checkNotNullExpressionValue(operator, "jsonObject.optString(\"operator\", \"\")");
        ArrayList array = JsonArrays.objectList("conditions", json);
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(array, 10));

        for (JSONObject innerJson : (ArrayList<JSONObject>) array)
        {
            // Each element goes to the EventCondition constructor as it is, and nothing is
            // filtered here.
            list.add(new EventCondition(innerJson));
        }

        return new EventTrigger(eventName, operator, list);
    }
}
