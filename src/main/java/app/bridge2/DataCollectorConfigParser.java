/*
 * Reads the data collector section {batchInterval, deepLinkAttributionWindow,
 * trackInstallReferrer, appendAdvertisingId, asiField}, the keys DataCollectorConfig.toJson
 * writes; a missing key takes the default of DataCollectorConfig's no-argument constructor.
 * Malformed JSON leaves through rethrow with its original type, as in RemoteConfigParser.
 */
package app.bridge2;

import org.json.JSONObject;

import app.remoteconfig.DataCollectorConfig;

public abstract class DataCollectorConfigParser {
    public static DataCollectorConfig parse(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            DataCollectorConfig defaults = new DataCollectorConfig();
            return new DataCollectorConfig(
                    obj.optLong("batchInterval", defaults.batchInterval),
                    obj.optLong("deepLinkAttributionWindow", defaults.deepLinkAttributionWindow),
                    obj.optBoolean("trackInstallReferrer", defaults.trackInstallReferrer),
                    obj.optBoolean("appendAdvertisingId", defaults.appendAdvertisingId),
                    obj.isNull("asiField") ? defaults.asiField : obj.optString("asiField"));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
