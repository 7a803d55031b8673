/*
 * Immutable value naming four service endpoints as strings, compared, hashed and printed by value.
 * RemoteConfigSuccessHandler accepts a fetched config only when this object is present and its
 * dback passes its check, so dback is the one field a usable config must carry.
 */
package app.remoteconfig;

import ProtocolHub.HashUtils;

import kotlin.jvm.internal.Intrinsics;

public final class EndpointsConfig {

    /**
     * A null value here makes the fetch count as DbackMissing, and the attempt goes to retry.
     */
    public final String dback;

    public final String user;

    public final String recommendation;

    public final String cstudio;

    public EndpointsConfig(String dback, String user, String recommendation, String cstudio) {
        this.dback = dback;
        this.user = user;
        this.recommendation = recommendation;
        this.cstudio = cstudio;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EndpointsConfig)) {
            return false;
        }
        EndpointsConfig endpointsConfig = (EndpointsConfig) other;
        return Intrinsics.areEqual(this.dback, endpointsConfig.dback) && Intrinsics.areEqual(this.user, endpointsConfig.user) && Intrinsics.areEqual(this.recommendation, endpointsConfig.recommendation) && Intrinsics.areEqual(this.cstudio, endpointsConfig.cstudio);
    }

    /**
     * Folds dback, user, recommendation and cstudio in that order with multiplier 31, a null field
     * adding 0; changing the order changes every hash.
     */
    public final int hashCode() {
        String str = this.dback;
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.user;
        int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.recommendation;
        int iHashCode3 = (iHashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.cstudio;
        return iHashCode3 + (str4 != null ? str4.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Endpoints(dback=");
        sb.append(this.dback);
        sb.append(", user=");
        sb.append(this.user);
        sb.append(", recommendation=");
        sb.append(this.recommendation);
        sb.append(", cstudio=");
        return HashUtils.appendValue(sb, this.cstudio, ')');
    }
}
