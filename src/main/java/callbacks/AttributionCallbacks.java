/*
 * Attribution and measurement callbacks; AttributionListener forwards them to the coordinator.
 */
package callbacks;

import org.json.JSONObject;

public interface AttributionCallbacks {
    void setSessionTimeout(long timeout);

    void trackEvent(String name, JSONObject data);

    void trackRevenue(String name, JSONObject data, Double value, String currency);

    void setMinSessionDuration(long duration);
}
