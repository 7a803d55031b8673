/*
 * Fetches a named JSON remote config over the network and stores its parts in SDK preferences:
 * endpoints, analytics, CymeNia, RMN, data collector, event storage, recommendation and geofence
 * settings. While the 12-hour cooldown holds, fetch returns a cached config. Otherwise it sets
 * isFetching, registers the caller's callbacks and sends one request, whose outcome goes to two
 * FetchRemoteConfigHandler instances. Calls that arrive while a request is in flight only add
 * their callbacks to the shared sets. handleFetchFailure resets every stored section to defaults
 * and drains the failure set. loadStoredConfig and saveStoredConfig convert between the stored
 * preference keys and a map keyed by section name.
 */
package app.remoteconfig2;

import kotlin.jvm.internal.Intrinsics;

import app.bridge.CompositeBridge;

import app.bridge2.AnalyticsConfigParser;
import app.bridge2.DataCollectorConfigParser;
import app.bridge2.EventStorageConfigParser;
import app.bridge2.RecommendationConfigParser;
import app.bridge2.RemoteConfigParser;

import app.core.AppServices;

import app.geofence.GeofenceConfig;

import core.Logger3;

import app.net.Dispatcher;

import app.parcel.HttpRequestHelper;
import app.parcel.GeofenceConfigParser;

import app.prefs.EncryptedPrefs;

import campaign.SdkUtils;

import app.remoteconfig.CymeNiaConfig;
import app.remoteconfig.AnalyticsConfig;
import app.remoteconfig.DataCollectorConfig;
import app.remoteconfig.EventStorageConfig;
import app.remoteconfig.RecommendationConfig;
import app.remoteconfig.FetchFailed;
import app.remoteconfig.RemoteConfig;
import app.remoteconfig.RemoteConfigSuccessHandler;
import app.remoteconfig.RemoteConfigErrorHandler;
import app.remoteconfig.RmnConfig;

import android.content.Context;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import app.events.BridgeHandler;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.functions.Function1;

public final class RemoteConfigFetcher {
    /**
     * The cooldown between network fetches is 12 hours, which the static block turns into 43200
     * seconds.
     */
    public static final long FETCH_INTERVAL_SECONDS;
    /**
     * Set by the static block to 30 minutes, which is 1800 seconds.
     */
    public static final long RETRY_INTERVAL_SECONDS;
    public final AppServices deps;
    /**
     * fetch sets this before sending a request; while it is true, later fetch calls only queue
     * their callbacks.
     */
    public boolean isFetching;
    /**
     * Both callback sets are wrapped with Collections.synchronizedSet, so a single add or clear is
     * atomic but iterating over a set is not, which is why handleFetchFailure copies it first.
     */
    public final Set<Function1<Object, Object>> failureCallbacks;
    public final Set<Function1<Object, Object>> successCallbacks;

    public RemoteConfigFetcher(AppServices deps) {
        this.deps = deps;
        this.successCallbacks = Collections.synchronizedSet(new HashSet());
        this.failureCallbacks = Collections.synchronizedSet(new HashSet());
    }

    // Resets the stored config to defaults and notifies the pending failure callbacks.
    public static final void handleFetchFailure(RemoteConfigFetcher fetcher, Context context, Throwable throwable) throws JSONException {
        CompositeBridge bridge = new CompositeBridge(context);
        // The endpoint keys are written as null, and loadStoredConfig reads these same keys with a
        // null default.
        SdkUtils.setStringPreference(context, "dback_endpoint", null);
        SdkUtils.setStringPreference(context, "user_endpoint", null);
        SdkUtils.setStringPreference(context, "recommendation_endpoint", null);
        SdkUtils.setStringPreference(context, "creative_studio_endpoint", null);
        bridge.saveAnalyticsConfig(null);
        bridge.saveCymeniaConfig(null);
        bridge.saveRmnConfig(null);
        // data_collector is not left empty; it gets an explicit default with a batch interval of
        // 15, a deep-link attribution window of 0 and both flags false. org.json's put with a null
        // value removes the key, so asiField does not appear in the stored text.
        JSONObject json = new JSONObject();
        json.put("batchInterval", 15L);
        json.put("deepLinkAttributionWindow", 0L);
        json.put("trackInstallReferrer", false);
        json.put("appendAdvertisingId", false);
        json.put("asiField", null);
        Intrinsics.checkNotNullExpressionValue(json, "JSONObject()\n           …put(\"asiField\", asiField)");
        SdkUtils.setStringPreference((Context) bridge.target, "data_collector", json.toString());
        bridge.saveEventStorageConfig(null);
        bridge.saveRecommendationConfig(null);
        bridge.saveGeofenceConfig(null);
        Logger3 companion = Logger3.logger;
        companion.error(throwable, "fetch remote config failed (async)");
        // Success callbacks are dropped without being called, since the request they were waiting
        // on has failed.
        fetcher.successCallbacks.clear();
        Set<Function1<Object, Object>> set = fetcher.failureCallbacks;
        // The set is copied and cleared before the loop. Callbacks registered while these run land
        // in a fresh empty set for the next fetch, and the loop never sees the set change.
        Iterable<Function1<Object, Object>> copy = new ArrayList<>(set);
        set.clear();
        for (Function1<Object, Object> callback : copy) {
            // Null entries can appear because fetch adds onSuccess and onFailure without a null
            // check when it starts a request.
            if (callback != null) {
                try {
                    callback.invoke(throwable);
                } catch (Throwable ignored) {
                    // A callback that throws is logged and skipped, so the remaining callbacks
                    // still receive the error.
                    Logger3.logger.debug("execute failed runnable failed: %s", callback);
                }
            }
        }
    }

    /**
     * Rebuilds the config map from preferences in a fixed key order. A missing section maps to
     * null, except dataCollector, which falls back to a new DataCollectorConfig, matching what
     * saveStoredConfig always writes.
     */
    public static LinkedHashMap loadStoredConfig(Context context) {
        CymeNiaConfig cymeNiaConfig;
        RmnConfig rmnConfig;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("deviceBackendEndpoint", SdkUtils.getStringPreferenceOrDefault(context, "dback_endpoint", null));
        linkedHashMap.put("userServerEndpoint", SdkUtils.getStringPreferenceOrDefault(context, "user_endpoint", null));
        linkedHashMap.put("recommendationEndpoint", SdkUtils.getStringPreferenceOrDefault(context, "recommendation_endpoint", null));
        linkedHashMap.put("creativeStudioEndpoint", SdkUtils.getStringPreferenceOrDefault(context, "creative_studio_endpoint", null));
        // Analytics is the only section read through readString rather than getString.
        String analyticsJson = SdkUtils.getStringPreference(context, "analytics");
        linkedHashMap.put("analytics", analyticsJson != null ? AnalyticsConfigParser.parse(analyticsJson) : null);
        String cymeNiaJson = SdkUtils.getStringPreferenceOrDefault(context, "cymenia_config", null);
        if (cymeNiaJson != null) {
            // Stored JSON that fails to parse gives null instead of throwing, and absent fields
            // become empty strings.
            try {
                JSONObject json = new JSONObject(cymeNiaJson);
                cymeNiaConfig = new CymeNiaConfig(json.optString("apiKey", ""), json.optString("socketHost", ""), json.optString("apiHost", ""));
            } catch (Throwable ignored) {
                cymeNiaConfig = null;
            }
        } else {
            cymeNiaConfig = null;
        }
        linkedHashMap.put("cymeNiaConfig", cymeNiaConfig);
        String rmnJson = SdkUtils.getStringPreferenceOrDefault(context, "rmn_config", null);
        if (rmnJson != null) {
            try {
                JSONObject json = new JSONObject(rmnJson);
                // For example, stored text {"api":"x"} gives marketPlaceId 0 from optInt, api x
                // and an empty event.
                rmnConfig = new RmnConfig(json.optInt("marketPlaceId"), json.optString("api", ""), json.optString("event", ""));
            } catch (Throwable ignored) {
                rmnConfig = null;
            }
        } else {
            rmnConfig = null;
        }
        linkedHashMap.put("rmnConfig", rmnConfig);
        String dataCollectorJson = SdkUtils.getStringPreferenceOrDefault(context, "data_collector", null);
        linkedHashMap.put("dataCollector", dataCollectorJson != null ? DataCollectorConfigParser.parse(dataCollectorJson) : new DataCollectorConfig());
        String eventStorageJson = SdkUtils.getStringPreferenceOrDefault(context, "event_storage", null);
        linkedHashMap.put("eventStorage", eventStorageJson != null ? EventStorageConfigParser.parse(eventStorageJson) : null);
        String recommendationJson = SdkUtils.getStringPreferenceOrDefault(context, "recommendation_config", null);
        linkedHashMap.put("recommendationConfig", recommendationJson != null ? RecommendationConfigParser.parse(recommendationJson) : null);
        String geofenceJson = SdkUtils.getStringPreferenceOrDefault(context, "geofence", null);
        linkedHashMap.put("geofence", geofenceJson != null ? GeofenceConfigParser.parse(geofenceJson) : null);
        return linkedHashMap;
    }

    /**
     * Writes each section of a map shaped like loadStoredConfig's result. A missing key or a value
     * of the wrong type is stored as null, and because both methods use the same key names, load
     * and save round-trip.
     */
    public static void saveStoredConfig(Context context, LinkedHashMap linkedHashMap) throws JSONException {
        DataCollectorConfig dataCollectorConfig;
        CompositeBridge bridge = new CompositeBridge(context);
        Object deviceBackendEndpoint = linkedHashMap.get("deviceBackendEndpoint");
        SdkUtils.setStringPreference(context, "dback_endpoint", deviceBackendEndpoint instanceof String ? (String) deviceBackendEndpoint : null);
        Object userServerEndpoint = linkedHashMap.get("userServerEndpoint");
        SdkUtils.setStringPreference(context, "user_endpoint", userServerEndpoint instanceof String ? (String) userServerEndpoint : null);
        Object recommendationEndpoint = linkedHashMap.get("recommendationEndpoint");
        SdkUtils.setStringPreference(context, "recommendation_endpoint", recommendationEndpoint instanceof String ? (String) recommendationEndpoint : null);
        Object creativeStudioEndpoint = linkedHashMap.get("creativeStudioEndpoint");
        SdkUtils.setStringPreference(context, "creative_studio_endpoint", creativeStudioEndpoint instanceof String ? (String) creativeStudioEndpoint : null);
        Object analytics = linkedHashMap.get("analytics");
        bridge.saveAnalyticsConfig(analytics instanceof AnalyticsConfig ? (AnalyticsConfig) analytics : null);
        Object cymeNia = linkedHashMap.get("cymeNiaConfig");
        bridge.saveCymeniaConfig(cymeNia instanceof CymeNiaConfig ? (CymeNiaConfig) cymeNia : null);
        Object rmn = linkedHashMap.get("rmnConfig");
        bridge.saveRmnConfig(rmn instanceof RmnConfig ? (RmnConfig) rmn : null);
        Object dataCollector = linkedHashMap.get("dataCollector");
        if (dataCollector instanceof DataCollectorConfig) {
            dataCollectorConfig = (DataCollectorConfig) dataCollector;
        } else {
            dataCollectorConfig = null;
        }
        // dataCollector is never stored as null: an absent or wrongly typed value is replaced by a
        // default DataCollectorConfig.
        if (dataCollectorConfig == null) {
            dataCollectorConfig = new DataCollectorConfig();
        }
        bridge.saveDataCollectorConfig(dataCollectorConfig);
        Object eventStorage = linkedHashMap.get("eventStorage");
        bridge.saveEventStorageConfig(eventStorage instanceof EventStorageConfig ? (EventStorageConfig) eventStorage : null);
        Object recommendation = linkedHashMap.get("recommendationConfig");
        bridge.saveRecommendationConfig(recommendation instanceof RecommendationConfig ? (RecommendationConfig) recommendation : null);
        Object geofence = linkedHashMap.get("geofence");
        bridge.saveGeofenceConfig(geofence instanceof GeofenceConfig ? (GeofenceConfig) geofence : null);
    }

    /**
     * configName selects the JSON file, ignoreTime bypasses the cooldown, and either callback may
     * be null.
     */
    public final void fetch(Context context, String configName, boolean ignoreTime, Function1<Object, Object> onSuccess, Function1<Object, Object> onFailure) {
        Intrinsics.checkNotNullParameter(context, "context");
        Logger3 companion = Logger3.logger;
        // While a request is in flight, the callbacks join the shared sets and no second request
        // starts; here, unlike the path below, null callbacks are not added.
        if (this.isFetching) {
            companion.debug("fetch remote config and is fetching", new Object[0]);
            if (onSuccess != null) {
                this.successCallbacks.add(onSuccess);
            }
            if (onFailure != null) {
                this.failureCallbacks.add(onFailure);
                return;
            }
            return;
        }
        EncryptedPrefs prefs = SdkUtils.getPreferences(context);
        long now = SdkUtils.currentTimeSeconds();
        long lastFetchTime = prefs.getLong("lastFetchRemoteConfigTime", 0L);
        // For example, a last fetch at 1000 and now at 20000 gives 19000, which is under 43200, so
        // a parseable cached config goes straight to onSuccess. lastFetchTime defaults to 0, so a
        // device that has never fetched goes to the network.
        if (!ignoreTime && now - lastFetchTime < FETCH_INTERVAL_SECONDS) {
            String string = prefs.getString("remoteConfig", null);
            RemoteConfig cachedConfig = string != null ? RemoteConfigParser.parseConfig(string) : null;
            if (cachedConfig != null) {
                companion.debug("fetch remote config and is cool down", new Object[0]);
                // If a cached config exists but onSuccess is null, the call returns without
                // fetching.
                if (onSuccess != null) {
                    onSuccess.invoke(cachedConfig);
                    return;
                }
                return;
            }
            // If there is no cached config, or it parses to null, the call goes on to a network
            // fetch despite the cooldown.
            companion.debug("fetch remote config and is cool down (continue)", new Object[0]);
        }
        Dispatcher dispatcher = SdkManager.Companion.getInstance().getEventQueue();
        String baseUrl = SdkManager.Companion.getRemoteConfigEndpoint();
        // A null or empty endpoint override falls back to the staging or production host, chosen
        // by SdkManager.environment.
        if (baseUrl == null || baseUrl.length() == 0) {
            baseUrl = Intrinsics.areEqual(SdkManager.Companion.getEnvironment(), "staging") ? "https://config-staging.example/mobile" : "https://config.example/mobile";
        } else {
            Intrinsics.checkNotNull(baseUrl);
        }
        Logger3.logger.debug("start fetching remote config: %s, %s", SdkManager.Companion.getEnvironment(), baseUrl);
        // The flag and both callbacks are registered before the request is built, so any fetch
        // call from this point on is coalesced into this request.
        this.isFetching = true;
        this.successCallbacks.add(onSuccess);
        this.failureCallbacks.add(onFailure);
        BridgeHandler request = new BridgeHandler();
        request.context = dispatcher;
        // For example, configName android gives baseUrl followed by /android.json.
        request.executor = baseUrl + "/" + configName + ".json";
        request.state = 3;
        request.sender = new Timer();
        // Both handlers capture prefs and the fetch start time now; only the last argument, 0 or
        // 1, tells the success handler from the failure handler.
        FetchRemoteConfigHandler successHandler = new FetchRemoteConfigHandler(prefs, now, this, context, 0);
        FetchRemoteConfigHandler failureHandler = new FetchRemoteConfigHandler(prefs, now, this, context, 1);
        try {
            // Building a URL here only checks the string; a malformed URL reports FetchFailed
            // through the failure handler and sends no request.
            String url = (String) request.executor;
            new URL(url);
        } catch (MalformedURLException ignored) {
            failureHandler.invoke(FetchFailed.INSTANCE);
            ((Timer) request.sender).cancel();
            return;
        }
        ((Timer) request.sender).cancel();
        request.sender = new Timer();
        RemoteConfigSuccessHandler onResponse = new RemoteConfigSuccessHandler(request, successHandler, failureHandler, 0);
        RemoteConfigErrorHandler onError = new RemoteConfigErrorHandler(request, successHandler, failureHandler, 0);
        String url = (String) request.executor;
        HttpRequestHelper.get((Dispatcher) request.context, url, onResponse, onError, 48);
    }

    static {
        TimeUnit timeUnit = TimeUnit.HOURS;
        FETCH_INTERVAL_SECONDS = timeUnit.toSeconds(12L);
        RETRY_INTERVAL_SECONDS = TimeUnit.MINUTES.toSeconds(30L);
    }

}
