/*
 * One banner ad of a placement. The creative id is both the item's product id (as text) and the
 * creative's number; toJson writes the keys AdResponseParser reads.
 */
package model;

import org.json.JSONException;
import org.json.JSONObject;

import app.banner.AdRedirect;

public final class BannerAd extends CampaignItem {
    public final int creativeId;
    public final String imgUrl;
    public final AdRedirect redirect;

    public BannerAd(String advertiserId, int campaignId, String adId, String creativeIdText, int position, String misc, int creativeId, String imgUrl, AdRedirect redirect) {
        super(campaignId, creativeIdText, adId, advertiserId, position, misc, null, null, null);
        this.creativeId = creativeId;
        this.imgUrl = imgUrl;
        this.redirect = redirect;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        return new JSONObject()
                .put("advertiser_id", advertiserId)
                .put("campaign_id", campaignId)
                .put("ad_id", adId)
                .put("creative_id", creativeId)
                .put("position", position)
                .put("misc", misc)
                .put("img_url", imgUrl)
                .put("redirect", redirect != null ? redirect.toJson() : null);
    }
}
