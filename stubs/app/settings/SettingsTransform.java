// Stand-in for Firebase Crashlytics: SettingsJsonTransform.
package app.settings;

import app.clock.CurrentTime;
import org.json.JSONException;
import org.json.JSONObject;

public interface SettingsTransform {
    Settings buildFromJson(CurrentTime currentTime, JSONObject json) throws JSONException;
}
