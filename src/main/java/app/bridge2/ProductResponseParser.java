/*
 * Builds a SponsoredProductsResult from the ad server's products answer, the way AdResponseParser
 * reads banners: each object of "placements" gives a ProductGroup of the "ads" that parse, and
 * only groups left with at least one product are kept. product_id is required: an ad without it is
 * dropped.
 */
package app.bridge2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import model.CampaignItem;
import model.ProductGroup;
import model.SponsoredProductsResult;

public abstract class ProductResponseParser {
    public static SponsoredProductsResult parseProductResponse(String requestId, JSONObject json) {
        if (json == null) {
            return null;
        }
        JSONArray array = json.optJSONArray("placements");
        if (array == null) {
            array = new JSONArray();
        }
        ArrayList<ProductGroup> groups = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject placementJson = array.optJSONObject(i);
            if (placementJson == null) {
                continue;
            }
            ArrayList<CampaignItem> items = new ArrayList<>();
            JSONArray adsJson = placementJson.optJSONArray("ads");
            if (adsJson != null) {
                for (int j = 0; j < adsJson.length(); j++) {
                    JSONObject adJson = adsJson.optJSONObject(j);
                    if (adJson == null || adJson.isNull("product_id")) {
                        continue;
                    }
                    items.add(new CampaignItem(adJson.optInt("campaign_id", 0), adJson.optString("product_id"), adJson.optString("ad_id"),
                            adJson.optString("advertiser_id"), adJson.optInt("position"), adJson.optString("misc"), null, null, null));
                }
            }
            if (!items.isEmpty()) {
                groups.add(new ProductGroup(placementJson.optInt("placement_id"), items));
            }
        }
        return new SponsoredProductsResult(requestId, groups);
    }
}
