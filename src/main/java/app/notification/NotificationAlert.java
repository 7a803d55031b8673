/*
 * A clicked notification as handed to the host: id, title, message, the raw payload text, the time
 * it is handed on and its custom key-value pairs (the payload's qgPayload object).
 */
package app.notification;

import app.parcel.JsonArrays;

import java.util.Date;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public final class NotificationAlert {
    public long id;
    public Object title;
    public Object message;
    public Object rawData;
    public Object displayTime;
    public Object extras;

    public static NotificationAlert fromPayload(JSONObject payload) {
        NotificationAlert alert = new NotificationAlert();
        alert.id = payload.optLong("notificationId");
        alert.title = payload.optString("title", null);
        alert.message = payload.optString("message", null);
        alert.rawData = payload.toString();
        alert.displayTime = new Date();
        JSONObject qgPayload = payload.optJSONObject("qgPayload");
        alert.extras = qgPayload != null ? JsonArrays.toMap(qgPayload) : new LinkedHashMap<String, Object>();
        return alert;
    }
}
