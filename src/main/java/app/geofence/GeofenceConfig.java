/*
 * Geofence section of the remote config, stored as the pref "geofence". Its fields are read by
 * the geofence service, so the section is kept as the JSON it came in.
 */
package app.geofence;

import org.json.JSONObject;

public final class GeofenceConfig {
    public final JSONObject json;

    public GeofenceConfig(JSONObject json) {
        this.json = json;
    }

    public JSONObject toJson() {
        return json;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof GeofenceConfig && json.toString().equals(((GeofenceConfig) other).json.toString()));
    }

    @Override
    public int hashCode() {
        return json.toString().hashCode();
    }

    @Override
    public String toString() {
        return "Geofence(" + json + ')';
    }
}
