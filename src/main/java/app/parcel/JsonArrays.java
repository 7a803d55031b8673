/*
 * Small JSON helpers of the parsers and the JS bridge: the JSONObject elements of an array field,
 * a string field that is null when absent or JSON null, and a JSONObject as a Map.
 */
package app.parcel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonArrays {
    private JsonArrays() {
    }

    /** The JSONObject elements of the array under key; empty when the key holds no array. */
    public static ArrayList<JSONObject> objectList(String key, JSONObject json) {
        ArrayList<JSONObject> list = new ArrayList<>();
        JSONArray array = json.optJSONArray(key);
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject element = array.optJSONObject(i);
                if (element != null) {
                    list.add(element);
                }
            }
        }
        return list;
    }

    public static ArrayList<JSONObject> getJsonObjectList(String key, JSONObject json) {
        return objectList(key, json);
    }

    /** The string under key, or null when the key is absent or holds JSON null. */
    public static String read(String key, JSONObject json) {
        if (!json.has(key) || json.isNull(key)) {
            return null;
        }
        return json.optString(key);
    }

    public static String optStringOrNull(String key, JSONObject json) {
        return read(key, json);
    }

    public static String getString(String key, JSONObject json) {
        return read(key, json);
    }

    public static Map<String, Object> toMap(JSONObject json) {
        Map<String, Object> map = new LinkedHashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, json.opt(key));
        }
        return map;
    }
}
