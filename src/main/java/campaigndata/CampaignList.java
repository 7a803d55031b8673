/*
 * Result of CampaignListParser: the campaign entries that parsed, in list order.
 */
package campaigndata;

import java.util.ArrayList;
import java.util.List;

import model.CampaignEntry;

public final class CampaignList {
    public final ArrayList<CampaignEntry> campaigns;

    public CampaignList(List<CampaignEntry> campaigns) {
        this.campaigns = new ArrayList<>(campaigns);
    }
}
