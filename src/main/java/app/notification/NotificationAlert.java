/*
 * A clicked notification as handed to the host: id, title, message, the raw payload text, the time
 * it is handed on and its custom key-value pairs (the payload's qgPayload object).
 */
package app.notification;

import java.util.Date;
import java.util.Iterator;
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
        LinkedHashMap<String, Object> extras = new LinkedHashMap<>();
        JSONObject qgPayload = payload.optJSONObject("qgPayload");
        if (qgPayload != null) {
            Iterator<String> keys = qgPayload.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                extras.put(key, qgPayload.opt(key));
            }
        }
        alert.extras = extras;
        return alert;
    }
}
