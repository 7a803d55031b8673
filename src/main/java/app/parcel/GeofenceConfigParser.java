/*
 * Reads the geofence section of the remote config (or its stored copy). Malformed JSON leaves
 * through rethrow with its original type, as in RemoteConfigParser.
 */
package app.parcel;

import org.json.JSONObject;

import app.geofence.GeofenceConfig;

public abstract class GeofenceConfigParser {
    public static GeofenceConfig parse(String json) {
        try {
            return new GeofenceConfig(new JSONObject(json));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
