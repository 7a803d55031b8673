/*
 * Immutable settings for recent events: a duration, a list of key event names and a per-key count
 * limit; the no-argument constructor sets both numbers to zero.
 */
package app.remoteconfig;

import ProtocolHub.HashUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class RecentEvents {

    public final long duration;

    /**
     * Must not be null: hashCode calls keyEvents.hashCode() with no check, and
     * RecommendationConfig.toJson iterates over it.
     */
    public final List<String> keyEvents;

    public final int maxCountByKey;

    public RecentEvents(long duration, List<String> keyEvents, int maxCountByKey) {
        this.duration = duration;
        this.keyEvents = keyEvents;
        this.maxCountByKey = maxCountByKey;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecentEvents)) {
            return false;
        }
        RecentEvents recentEvents = (RecentEvents) other;
        return this.duration == recentEvents.duration && Intrinsics.areEqual(this.keyEvents, recentEvents.keyEvents) && this.maxCountByKey == recentEvents.maxCountByKey;
    }

    public final int hashCode() {
        // Fold order is duration, keyEvents, maxCountByKey, each earlier total multiplied by 31
        // before the next term is added.
        return Integer.hashCode(this.maxCountByKey) + ((this.keyEvents.hashCode() + (Long.hashCode(this.duration) * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RecentEvents(duration=");
        sb.append(this.duration);
        sb.append(", keyEvents=");
        sb.append(this.keyEvents);
        sb.append(", maxCountByKey=");
        return HashUtils.appendIntValue(sb, this.maxCountByKey, ')');
    }

    public RecentEvents() {
        this(0L, CollectionsKt.emptyList(), 0);
    }
}
