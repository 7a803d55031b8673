/*
 * Presenter of the HTML in-app host (CachedWebViewHolder): holds the tracker that receives its
 * dismiss reports.
 */
package presenter;

import campaign.CampaignTracker;

public final class Presenter {
    public final CampaignTracker tracker;

    public Presenter(CampaignTracker tracker) {
        this.tracker = tracker;
    }
}
