/*
 * One placement of the sponsored-products answer with the product ads that parsed.
 */
package model;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProductGroup {
    public final int placementId;
    public final List<CampaignItem> items;

    public ProductGroup(int placementId, List<CampaignItem> items) {
        this.placementId = placementId;
        this.items = items;
    }

    /**
     * ads keeps the order of items. Each entry comes from CampaignItem.toJson, so it carries no
     * tracking URLs or impression id, and an empty group gives "ads": [].
     */
    public JSONObject toJson() throws JSONException {
        JSONArray ads = new JSONArray();
        for (CampaignItem item : items) {
            ads.put(item.toJson());
        }
        return new JSONObject().put("placement_id", placementId).put("ads", ads);
    }
}
