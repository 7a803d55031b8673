/*
 * Immutable value holding the Airis settings, two strings plus a long aggregation value, that is
 * compared, hashed and printed by value; it has no JSON method of its own, so AnalyticsConfig
 * writes its fields out.
 */
package app.remoteconfig;

import kotlin.jvm.internal.Intrinsics;

public final class AirisConfig {

    public final String api;

    public final String domain;

    public final long aggregation;

    public AirisConfig(String api, String domain, long aggregation) {
        this.api = api;
        this.domain = domain;
        this.aggregation = aggregation;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AirisConfig)) {
            return false;
        }
        AirisConfig airisConfig = (AirisConfig) other;
        return Intrinsics.areEqual(this.api, airisConfig.api) && Intrinsics.areEqual(this.domain, airisConfig.domain) && this.aggregation == airisConfig.aggregation;
    }

    public final int hashCode() {
        String str = this.api;
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.domain;
        // Folds api, then domain, each multiplied by 31, then adds Long.hashCode(aggregation) last
        // with no further multiply; null strings count as 0, so with both null and aggregation 7
        // the hash is 7.
        return Long.hashCode(this.aggregation) + ((iHashCode + (str2 != null ? str2.hashCode() : 0)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Airis(api=");
        sb.append(this.api);
        sb.append(", domain=");
        sb.append(this.domain);
        sb.append(", aggregation=");
        sb.append(this.aggregation);
        sb.append(')');
        return sb.toString();
    }
}
