/*
 * The event that led to a campaign's display, kept to show it again on the next resumed activity
 * (SwitchTask 5): the event's name and its payload data.
 */
package campaign;

import org.json.JSONObject;

public class CampaignArgs {
    public final String eventName;
    public final JSONObject data;

    public CampaignArgs(String eventName, JSONObject data) {
        this.eventName = eventName;
        this.data = data;
    }
}
