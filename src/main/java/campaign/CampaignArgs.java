/*
 * The event that led to a campaign's display, kept to show it again on the next resumed activity
 * (SwitchTask 5): campaignId holds the event name, data its payload.
 */
package campaign;

import org.json.JSONObject;

public class CampaignArgs {
    public final String campaignId;
    public final JSONObject data;

    public CampaignArgs(String campaignId, JSONObject data) {
        this.campaignId = campaignId;
        this.data = data;
    }
}
