/*
 * Event callbacks of the default SdkManager delegate (SdkHelper), which flushes on each.
 */
package attribution;

import org.json.JSONObject;

public interface AttributionCallbacks {
    void onEventLogged(String name, JSONObject data);

    void logEventWithValue(String name, JSONObject data, Double value, String currency);

    void onFlushTimer(long time);

    void onDelayElapsed(long delay);
}
