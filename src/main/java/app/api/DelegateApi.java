/*
 * Event-tracking hook of SdkManager (sdkDelegate).
 */
package app.api;

import org.json.JSONObject;

public interface DelegateApi {
    void track(String event, JSONObject data);
}
