/*
 * Decides whether a repository's recommendation config carries a usable recent-events policy.
 */
package app.bridge2;

import app.bridge.CompositeBridge;
import app.remoteconfig.RecentEvents;
import app.remoteconfig.RecommendationConfig;

import kotlin.jvm.internal.Intrinsics;

public abstract class SettingsValidator
{
    public static boolean hasValidPolicy(CompositeBridge repo)
    {
        Intrinsics.checkNotNullParameter(repo, "preferenceRepository");
        RecommendationConfig config = repo.getRecommendationConfig();

        RecentEvents e = null;
        if (config != null) { e = config.recentEvents; }

        // Returns true only if recentEvents exists, both counts are positive and keyEvents is
        // non-empty. A null config gives false.
        return e != null && e.maxCountByKey > 0 && e.duration > 0 && !e.keyEvents.isEmpty();
    }
}
