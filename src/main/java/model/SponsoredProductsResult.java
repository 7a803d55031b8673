/*
 * Parsed sponsored-products answer: the request id it answers and the groups (placements) that
 * kept at least one product. toJson has the shape of the banner result handed to the page.
 */
package model;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SponsoredProductsResult {
    public final String requestId;
    public final List<ProductGroup> groups;

    public SponsoredProductsResult(String requestId, List<ProductGroup> groups) {
        this.requestId = requestId;
        this.groups = groups;
    }

    public JSONObject toJson() throws JSONException {
        JSONArray placements = new JSONArray();
        for (ProductGroup group : groups) {
            placements.put(group.toJson());
        }
        return new JSONObject().put("placements", placements).put("request_id", requestId);
    }
}
