/*
 * The in-app view currently shown (CampaignManager.displayView): the campaign, the view added to
 * the activity and, by type, the badge or card layout whose position and state sync() keeps. As a
 * CampaignArgs it carries the event that showed it, for the re-show on resume.
 */
package campaign;

import android.view.View;

import org.json.JSONObject;

import app.inapp.BadgeLayout;
import app.inapp.InAppLayout;
import model.Campaign;

public final class DisplayView extends CampaignArgs {
    public final Campaign campaign;
    public View view;
    public BadgeLayout badgeLayout;
    public InAppLayout inAppLayout;
    public InAppLayout collapsedLayout;

    public DisplayView(Campaign campaign, String eventName, JSONObject data) {
        super(eventName, data);
        this.campaign = campaign;
    }

    /**
     * 1 while the shown badge or card is expanded, else 0.
     */
    public int getExpandStatus() {
        if (badgeLayout != null) {
            return badgeLayout.getExpanded() ? 1 : 0;
        }
        if (inAppLayout != null) {
            return inAppLayout.getExpanded() ? 1 : 0;
        }
        if (collapsedLayout != null) {
            return collapsedLayout.getExpanded() ? 1 : 0;
        }
        return 0;
    }
}
