/*
 * Fields every sponsored ad item carries: the ids reported back with its events, its position and
 * misc text, and the impression/click tracking of the ad server when it sends them.
 */
package model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is not final. Because toString uses getClass().getSimpleName(), a subclass prints its
 * own name with these same six values.
 */
public class CampaignItem {
    public final int campaignId;
    public final String productId;
    public final String adId;
    public final String advertiserId;
    public final int position;
    public final String misc;
    /**
     * impressionUrl, clickUrl and impressionId appear neither in toJson nor in toString, so they
     * reach neither the JSON nor the logs.
     */
    public final String impressionUrl;
    public final String clickUrl;
    public final String impressionId;

    public CampaignItem(int campaignId, String productId, String adId, String advertiserId, int position, String misc, String impressionUrl, String clickUrl, String impressionId) {
        this.campaignId = campaignId;
        this.productId = productId;
        this.adId = adId;
        this.advertiserId = advertiserId;
        this.position = position;
        this.misc = misc;
        this.impressionUrl = impressionUrl;
        this.clickUrl = clickUrl;
        this.impressionId = impressionId;
    }

    /**
     * Writes six of the nine fields under snake_case keys. A null productId, adId, advertiserId or
     * misc leaves its key out, because JSONObject.put with a null value stores nothing.
     */
    public JSONObject toJson() throws JSONException {
        return new JSONObject()
                .put("campaign_id", campaignId)
                .put("product_id", productId)
                .put("ad_id", adId)
                .put("advertiser_id", advertiserId)
                .put("position", position)
                .put("misc", misc);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(campaignId=" + campaignId + ", productId=" + productId + ", adId=" + adId + ", advertiserId=" + advertiserId + ", position=" + position + ", misc=" + misc + ')';
    }
}
