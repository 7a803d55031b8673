/*
 * Completes a remote-config fetch for RemoteConfigFetcher. Mode 0 receives the fetched
 * RemoteConfig or null, and any other mode receives the Throwable from a failed fetch. On success
 * it saves the config as JSON, with the fetch time, in EncryptedPrefs, pushes endpoints and
 * sub-configs into preferences and CompositeBridge, then runs and empties the pending success
 * callbacks. A null config or an error goes to RemoteConfigFetcher.handleFetchFailure, and every
 * path ends by clearing isFetching.
 */
package app.remoteconfig2;

import kotlin.jvm.internal.Lambda;

import app.parcel.PrefKeyEncoder;

import app.bridge.CompositeBridge;

import campaign.SdkUtils;

import app.remoteconfig.RemoteConfig;
import app.remoteconfig.EndpointsConfig;
import app.remoteconfig.DataCollectorConfig;

import app.prefs.EncryptedPrefs;

import core.Logger3;

import kotlin.Unit;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.functions.Function1;

public final class FetchRemoteConfigHandler extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * Selects the branch in invoke: 0 for a fetched config, anything else for a fetch error.
     */
    public final int mode;
    public final Context context;
    public final long fetchTime;
    public final RemoteConfigFetcher fetcher;
    public final EncryptedPrefs prefs;

    public FetchRemoteConfigHandler(EncryptedPrefs encryptedPrefs, long fetchTime, RemoteConfigFetcher remoteConfigFetcher, Context context, int mode) {
        super(1);
        this.mode = mode;
        this.prefs = encryptedPrefs;
        this.fetchTime = fetchTime;
        this.fetcher = remoteConfigFetcher;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        kotlin.Unit unit = Unit.INSTANCE;
        Context context = this.context;
        RemoteConfigFetcher remoteConfigFetcher = this.fetcher;
        long fetchTime = this.fetchTime;
        EncryptedPrefs encryptedPrefs = this.prefs;
        try {
            switch (mode) {
                case 0:
                    RemoteConfig remoteConfig = (RemoteConfig) obj;
                    SharedPreferences.Editor editor = encryptedPrefs.preferences.edit();
                    // A null config is saved as "{}". Otherwise each section is nested under its
                    // own key, and null sections are passed to put as null, which org.json treats
                    // as removing the key, so they are absent from the saved text.
                    String configJson = (remoteConfig == null ? new JSONObject() : new JSONObject().put("enablePushBooster", remoteConfig.enablePushBooster).put("pbFetchInterval", remoteConfig.pbFetchInterval).put("pbMaxCampaigns", remoteConfig.pbMaxCampaigns).put("endpoints", remoteConfig.endpoints == null ? null : new JSONObject().put("dback", remoteConfig.endpoints.dback).put("user", remoteConfig.endpoints.user).put("recommendation", remoteConfig.endpoints.recommendation).put("cstudio", remoteConfig.endpoints.cstudio)).put("analytics", remoteConfig.analytics == null ? null : remoteConfig.analytics.toJson()).put("cymeNia", remoteConfig.cymeNia == null ? null : remoteConfig.cymeNia.toJson()).put("retailMediaNetwork", remoteConfig.retailMediaNetwork == null ? null : remoteConfig.retailMediaNetwork.toJson()).put("dataCollector", remoteConfig.dataCollector == null ? null : remoteConfig.dataCollector.toJson()).put("eventStorage", remoteConfig.eventStorage == null ? null : new JSONObject().put("maxCount", remoteConfig.eventStorage.maxCount)).put("recommendation", remoteConfig.recommendation == null ? null : remoteConfig.recommendation.toJson()).put("geofence", remoteConfig.geofence != null ? remoteConfig.geofence.toJson() : null)).toString();
                    // The key goes through PrefKeyEncoder.encode and the value through EncryptedPrefs.encrypt, so
                    // code that reads this entry must apply the same two steps.
                    editor.putString(PrefKeyEncoder.encode("remoteConfig"), EncryptedPrefs.encrypt(encryptedPrefs, configJson));
                    editor.putString(PrefKeyEncoder.encode("lastFetchRemoteConfigTime"), EncryptedPrefs.encrypt(encryptedPrefs, String.valueOf(fetchTime)));
                    // This commit runs before the null check, so a null config still overwrites
                    // the stored config with "{}" and records the real fetch time.
                    editor.apply();
                    if (remoteConfig != null) {
                        Logger3.INSTANCE.log("finish fetching remote config");
                        CompositeBridge compositeBridge = new CompositeBridge(context);
                        EndpointsConfig endpointsConfig = remoteConfig.endpoints;
                        // A missing endpoints section passes null for all four endpoint keys.
                        SdkUtils.setStringPreference(context, "dback_endpoint", endpointsConfig != null ? endpointsConfig.dback : null);
                        SdkUtils.setStringPreference(context, "user_endpoint", endpointsConfig != null ? endpointsConfig.user : null);
                        SdkUtils.setStringPreference(context, "recommendation_endpoint", endpointsConfig != null ? endpointsConfig.recommendation : null);
                        SdkUtils.setStringPreference(context, "creative_studio_endpoint", endpointsConfig != null ? endpointsConfig.cstudio : null);
                        compositeBridge.saveAnalyticsConfig(remoteConfig.analytics);
                        compositeBridge.saveCymeniaConfig(remoteConfig.cymeNia);
                        compositeBridge.saveRmnConfig(remoteConfig.retailMediaNetwork);
                        DataCollectorConfig dataCollectorConfig = remoteConfig.dataCollector;
                        // Only the data collector section gets a default instance when absent; the
                        // other sections reach the bridge as they are, possibly null.
                        if (dataCollectorConfig == null) {
                            dataCollectorConfig = new DataCollectorConfig();
                        }
                        compositeBridge.saveDataCollectorConfig(dataCollectorConfig);
                        compositeBridge.saveEventStorageConfig(remoteConfig.eventStorage);
                        compositeBridge.saveRecommendationConfig(remoteConfig.recommendation);
                        compositeBridge.saveGeofenceConfig(remoteConfig.geofence);
                        remoteConfigFetcher.deps.onConfigFetched(remoteConfig);
                        // Failure callbacks are dropped without being run once a config has
                        // arrived.
                        remoteConfigFetcher.failureCallbacks.clear();
                        // Callbacks run once: take a copy and empty the pending set first.
                        Set successCallbacks = remoteConfigFetcher.successCallbacks;
                        ArrayList callbacks = new ArrayList(successCallbacks);
                        successCallbacks.clear();
                        // Looping over the copy means a callback that registers another success
                        // callback adds it to the emptied set rather than changing the list being
                        // iterated.
                        Iterator it = callbacks.iterator();
                        while (it.hasNext()) {
                            Function1<Object, Object> callback = (Function1<Object, Object>) it.next();
                            // Null entries are skipped, and a throwing callback is logged so the
                            // remaining callbacks still run.
                            if (callback != null) {
                                try {
                                    callback.invoke(remoteConfig);
                                } catch (Throwable unused) {
                                    Logger3.INSTANCE.log("execute success runnable failed: %s", callback);
                                }
                            }
                        }
                    } else {
                        Logger3.INSTANCE.log("failed fetching remote config");
                        // A null result counts as a failure with no Throwable attached.
                        RemoteConfigFetcher.handleFetchFailure(remoteConfigFetcher, context, null);
                    }
                    // Cleared last in both branches, after saving, callbacks and failure handling
                    // have finished.
                    remoteConfigFetcher.isFetching = false;
                    return unit;
                default:
                    Throwable error = (Throwable) obj;
                    Logger3.INSTANCE.logError(error, "failed fetching remote config");
                    SharedPreferences.Editor editor2 = encryptedPrefs.preferences.edit();
                    String emptyJson = new JSONObject().toString();
                    editor2.putString(PrefKeyEncoder.encode("remoteConfig"), EncryptedPrefs.encrypt(encryptedPrefs, emptyJson));
                    // Back-date the stored fetch time so the next fetch is due after the retry interval.
                    editor2.putString(PrefKeyEncoder.encode("lastFetchRemoteConfigTime"), EncryptedPrefs.encrypt(encryptedPrefs, String.valueOf((fetchTime - RemoteConfigFetcher.FETCH_INTERVAL_SECONDS) + RemoteConfigFetcher.RETRY_INTERVAL_SECONDS)));
                    // The stored time is fetchTime minus FETCH_INTERVAL plus RETRY_INTERVAL. With
                    // fetchTime 10000, FETCH_INTERVAL 3600 and RETRY_INTERVAL 300 it stores 6700,
                    // and 6700 plus FETCH_INTERVAL gives 10300, one retry interval after the
                    // failure.
                    editor2.apply();
                    // Unlike the null-config path, failure handling here gets the actual cause.
                    RemoteConfigFetcher.handleFetchFailure(remoteConfigFetcher, context, error);
                    remoteConfigFetcher.isFetching = false;
                    return unit;
            }
        } catch (JSONException e) {
            // JSONObject.put declares the checked JSONException, and sneakyThrow rethrows it
            // unchanged so invoke need not declare it.
            throw sneakyThrow(e);
        }
    }

    /**
     * The cast to T is erased, so any Throwable is thrown as is without wrapping. The
     * RuntimeException return type only lets callers write throw sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
