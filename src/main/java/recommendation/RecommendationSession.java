/*
 * Context of recommendation requests, built by SettingsProvider.initRecommendation: preferences,
 * local event history, endpoint, app id, user id and the network dispatcher (payload).
 */
package recommendation;

import android.net.Uri;

import java.util.Iterator;

import org.json.JSONObject;

import app.bridge.CompositeBridge;
import app.eventstore.EventStore;
import app.net.Dispatcher;

public final class RecommendationSession {
    public final Object preferenceRepository;
    public final Object loggedEventDb;
    public final Object endpoint;
    public final Object appId;
    public final long userId;
    public final Object payload;

    public RecommendationSession(CompositeBridge preferenceRepository, EventStore loggedEventDb, String endpoint,
            String appId, long userId, Dispatcher dispatcher) {
        this.preferenceRepository = preferenceRepository;
        this.loggedEventDb = loggedEventDb;
        this.endpoint = endpoint;
        this.appId = appId;
        this.userId = userId;
        this.payload = dispatcher;
    }

    /** Adds every non-null entry of params as a query parameter. */
    public static void omitNullParameters(JSONObject params, Uri.Builder builder) {
        if (params == null) {
            return;
        }
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = params.opt(key);
            if (value != null && value != JSONObject.NULL) {
                builder.appendQueryParameter(key, String.valueOf(value));
            }
        }
    }
}
