// Stand-in for Firebase Crashlytics: SettingsV3JsonTransform (settings expire cache_duration seconds,
// default one hour, after they are read).
package app.transform;

import app.clock.CurrentTime;
import app.settings.Settings;
import app.settings.SettingsTransform;
import org.json.JSONObject;

public class SettingsV3Transform implements SettingsTransform {
    private final int kind;

    public SettingsV3Transform(int kind) {
        this.kind = kind;
    }

    @Override
    public Settings buildFromJson(CurrentTime currentTime, JSONObject json) {
        long cacheSeconds = json.optInt("cache_duration", 3600);
        return new Settings(currentTime.getCurrentTimeMillis() + cacheSeconds * 1000L, json);
    }
}
