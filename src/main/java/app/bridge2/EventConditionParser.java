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

public abstract class EventConditionParser
{
    public static EventTrigger parseEventTrigger(JSONObject json)
    {
        // A missing eventName or operator becomes an empty string rather than null.
        String eventName = json.optString("eventName", "");
        D8.j.d("jsonObject.optString(\"eventName\", \"\")", eventName);
        String operator = json.optString("operator", "");
        D8.j.d("jsonObject.optString(\"operator\", \"\")", operator);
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
