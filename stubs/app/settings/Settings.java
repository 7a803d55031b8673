// Stand-in for Firebase Crashlytics: Settings (the parsed settings JSON and when it expires).
package app.settings;

import org.json.JSONObject;

public class Settings {
    public final long expiresAtMillis;
    public final JSONObject json;

    public Settings(long expiresAtMillis, JSONObject json) {
        this.expiresAtMillis = expiresAtMillis;
        this.json = json;
    }
}
