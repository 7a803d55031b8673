/*
 * Reads the event storage section {maxCount}, the key CompositeBridge.saveEventStorageConfig
 * writes; a missing maxCount takes EventStore's default limit of 200. Malformed JSON leaves
 * through rethrow with its original type, as in RemoteConfigParser.
 */
package app.bridge2;

import org.json.JSONObject;

import app.remoteconfig.EventStorageConfig;

public abstract class EventStorageConfigParser {
    public static EventStorageConfig parse(String json) {
        try {
            return new EventStorageConfig(new JSONObject(json).optInt("maxCount", 200));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
