/*
 * Public engagement API object; its identity reset runs through a DelegatingWrapper over it.
 */
package engagementapi;

import campaign.SettingsProvider;

public final class EngagementFacade {
    public final SettingsProvider coordinator;

    public EngagementFacade(SettingsProvider coordinator) {
        this.coordinator = coordinator;
    }
}
