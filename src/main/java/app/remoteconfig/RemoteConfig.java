/*
 * Immutable top-level result of parsing the fetched remote config: push booster settings plus one
 * object per feature section. Every section may be null here; RemoteConfigSuccessHandler forwards
 * an instance only when endpoints and its dback are present. equals, hashCode and toString visit
 * the eleven fields in the same declaration order, so a new field must be added to all three and
 * to the constructor.
 */
package app.remoteconfig;

import app.geofence.GeofenceConfig;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfig {

    public final boolean enablePushBooster;

    /**
     * pbFetchInterval and pbMaxCampaigns are stored as given; no range is checked here, so zero or
     * negative values pass through.
     */
    public final long pbFetchInterval;

    public final int pbMaxCampaigns;

    public final EndpointsConfig endpoints;

    public final AnalyticsConfig analytics;

    public final CymeNiaConfig cymeNia;

    public final RmnConfig retailMediaNetwork;

    public final DataCollectorConfig dataCollector;

    public final EventStorageConfig eventStorage;

    public final RecommendationConfig recommendation;

    /**
     * GeofenceConfig belongs to another package; this class uses only its equals, hashCode and
     * toString.
     */
    public final GeofenceConfig geofence;

    public RemoteConfig(boolean enablePushBooster, long pbFetchInterval, int pbMaxCampaigns, EndpointsConfig endpoints, AnalyticsConfig analytics, CymeNiaConfig cymeNia, RmnConfig retailMediaNetwork, DataCollectorConfig dataCollector, EventStorageConfig eventStorage, RecommendationConfig recommendation, GeofenceConfig geofence) {
        this.enablePushBooster = enablePushBooster;
        this.pbFetchInterval = pbFetchInterval;
        this.pbMaxCampaigns = pbMaxCampaigns;
        this.endpoints = endpoints;
        this.analytics = analytics;
        this.cymeNia = cymeNia;
        this.retailMediaNetwork = retailMediaNetwork;
        this.dataCollector = dataCollector;
        this.eventStorage = eventStorage;
        this.recommendation = recommendation;
        this.geofence = geofence;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoteConfig)) {
            return false;
        }
        RemoteConfig remoteConfig = (RemoteConfig) other;
        // The primitive fields are compared before the sections, so configs that differ in
        // enablePushBooster return false without touching the nested objects; every section takes
        // part in the comparison.
        return this.enablePushBooster == remoteConfig.enablePushBooster && this.pbFetchInterval == remoteConfig.pbFetchInterval && this.pbMaxCampaigns == remoteConfig.pbMaxCampaigns && Intrinsics.areEqual(this.endpoints, remoteConfig.endpoints) && Intrinsics.areEqual(this.analytics, remoteConfig.analytics) && Intrinsics.areEqual(this.cymeNia, remoteConfig.cymeNia) && Intrinsics.areEqual(this.retailMediaNetwork, remoteConfig.retailMediaNetwork) && Intrinsics.areEqual(this.dataCollector, remoteConfig.dataCollector) && Intrinsics.areEqual(this.eventStorage, remoteConfig.eventStorage) && Intrinsics.areEqual(this.recommendation, remoteConfig.recommendation) && Intrinsics.areEqual(this.geofence, remoteConfig.geofence);
    }

    /**
     * Standard 31-multiplier fold over all eleven fields in declaration order, with nulls adding
     * 0; enablePushBooster true starts at 1*31 = 31, then pbFetchInterval 60 gives (60+31)*31 =
     * 2821 before pbMaxCampaigns is added.
     */
    public final int hashCode() {
        int booleanHash = (this.enablePushBooster ? 1 : 0) * 31;
        int intervalHash = (Long.hashCode(this.pbFetchInterval) + booleanHash) * 31;
        int iHashCode = (Integer.hashCode(this.pbMaxCampaigns) + intervalHash) * 31;
        EndpointsConfig endpointsConfig = this.endpoints;
        int iHashCode2 = (iHashCode + (endpointsConfig == null ? 0 : endpointsConfig.hashCode())) * 31;
        AnalyticsConfig analyticsConfig = this.analytics;
        int iHashCode3 = (iHashCode2 + (analyticsConfig == null ? 0 : analyticsConfig.hashCode())) * 31;
        CymeNiaConfig cymeNiaConfig = this.cymeNia;
        int iHashCode4 = (iHashCode3 + (cymeNiaConfig == null ? 0 : cymeNiaConfig.hashCode())) * 31;
        RmnConfig rmnConfig = this.retailMediaNetwork;
        int iHashCode5 = (iHashCode4 + (rmnConfig == null ? 0 : rmnConfig.hashCode())) * 31;
        DataCollectorConfig dataCollectorConfig = this.dataCollector;
        int iHashCode6 = (iHashCode5 + (dataCollectorConfig == null ? 0 : dataCollectorConfig.hashCode())) * 31;
        EventStorageConfig eventStorageConfig = this.eventStorage;
        // Hashes maxCount directly instead of calling eventStorage.hashCode(); both give the same
        // number because EventStorageConfig.hashCode returns Integer.hashCode(maxCount).
        int iHashCode7 = (iHashCode6 + (eventStorageConfig == null ? 0 : Integer.hashCode(eventStorageConfig.maxCount))) * 31;
        RecommendationConfig recommendationConfig = this.recommendation;
        int iHashCode8 = (iHashCode7 + (recommendationConfig == null ? 0 : recommendationConfig.hashCode())) * 31;
        GeofenceConfig geofenceConfig = this.geofence;
        return iHashCode8 + (geofenceConfig != null ? geofenceConfig.hashCode() : 0);
    }

    /**
     * Nested sections print through their own toString, and StringBuilder.append writes a null
     * section as the text null.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("RemoteConfig(enablePushBooster=");
        sb.append(this.enablePushBooster);
        sb.append(", pbFetchInterval=");
        sb.append(this.pbFetchInterval);
        sb.append(", pbMaxCampaigns=");
        sb.append(this.pbMaxCampaigns);
        sb.append(", endpoints=");
        sb.append(this.endpoints);
        sb.append(", analytics=");
        sb.append(this.analytics);
        sb.append(", cymeNia=");
        sb.append(this.cymeNia);
        sb.append(", retailMediaNetwork=");
        sb.append(this.retailMediaNetwork);
        sb.append(", dataCollector=");
        sb.append(this.dataCollector);
        sb.append(", eventStorage=");
        sb.append(this.eventStorage);
        sb.append(", recommendation=");
        sb.append(this.recommendation);
        sb.append(", geofence=");
        sb.append(this.geofence);
        sb.append(')');
        return sb.toString();
    }
}
