/*
 * Watches a sponsored-ad request and, once it succeeds, reports what was shown. onStart records
 * showTime. onSuccess hands the result to the base class, then goes through each banner placement
 * or product group and keeps the items that have both an impression URL and a click URL. It sends
 * an impression for each kept item through the AdsApiClient's httpClient, and tracks one
 * sponsored_ads_showed event built from the request id, placement id, kept items and showTime. Kind 0
 * handles BannersResult; kinds 1 and 2 handle SponsoredProductsResult for products and product
 * search.
 */
package ads.bridge;

import android.content.Context;

import app.remoteconfig2.SdkManager;
import model.BannerAd;
import model.BannerPlacement;
import model.BannersResult;
import model.CampaignItem;
import model.ProductGroup;
import model.SponsoredProductsResult;
import callback.ResultCallback;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public final class SponsoredAdsCallback extends ResultCallback {
    // 0 banners, 1 products, 2 product search
    public final int kind;
    /**
     * Supplies the httpClient for impressions and the helpers that build the tracked event.
     */
    public final AdsApiClient helper;
    /**
     * Placed into every tracked event by buildRequestJson.
     */
    public final int placementId;
    public final Context context;
    /**
     * Stays 0 unless onStart ran before onSuccess, since in this class only onStart sets it.
     */
    public long showTime;

    /**
     * The constructor overloads differ only in the unused marker argument, whose type picks the
     * kind: no marker gives 0, a byte gives 1 and a char gives 2.
     */
    public SponsoredAdsCallback(AdsCallback adsCallback, AdsApiClient adsApiClient, int placementId, Context context) {
        this.kind = 0;
        this.helper = adsApiClient;
        this.placementId = placementId;
        this.context = context;
        // callback is not declared in this class; it is inherited from ResultCallback.
        this.callback = adsCallback;
    }

    public SponsoredAdsCallback(AdsCallback adsCallback, AdsApiClient adsApiClient, int placementId, Context context, byte marker) {
        this.kind = 1;
        this.helper = adsApiClient;
        this.placementId = placementId;
        this.context = context;
        this.callback = adsCallback;
    }

    public SponsoredAdsCallback(AdsCallback adsCallback, AdsApiClient adsApiClient, int placementId, Context context, char marker) {
        this.kind = 2;
        this.helper = adsApiClient;
        this.placementId = placementId;
        this.context = context;
        this.callback = adsCallback;
    }

    @Override
    public final void onStart() {
        switch (this.kind) {
            case 0:
                super.onStart();
                // The time is taken after the base onStart, the same way in every kind.
                this.showTime = System.currentTimeMillis();
                break;
            case 1:
                super.onStart();
                this.showTime = System.currentTimeMillis();
                break;
            default:
                super.onStart();
                this.showTime = System.currentTimeMillis();
                break;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0: {
                BannersResult bannersResult = (BannersResult) obj;
                // The base class sees the result before any impression is sent, even when the
                // result is null.
                super.onSuccess(bannersResult);
                // A null result sends no impressions and tracks no event.
                if (bannersResult != null) {
                    Iterator it = bannersResult.placements.iterator();
                    while (it.hasNext()) {
                        BannerPlacement bannerPlacement = (BannerPlacement) it.next();
                        // keep only campaigns with both an impression URL and a click URL
                        ArrayList filtered = new ArrayList();
                        Iterator campaigns = ((Iterable) bannerPlacement.ads).iterator();
                        while (campaigns.hasNext()) {
                            Object next = campaigns.next();
                            // Each campaign must be a BannerAd; any other element type throws
                            // ClassCastException here.
                            CampaignItem item = (BannerAd) next;
                            // For example, a placement with three campaigns where one lacks a
                            // clickUrl keeps two, so two impressions are sent and the event lists
                            // two campaigns.
                            if (item.impressionUrl != null && item.clickUrl != null) {
                                filtered.add(next);
                            }
                        }
                        Iterator shown = filtered.iterator();
                        AdsApiClient adsApiClient;
                        while (true) {
                            // adsApiClient is assigned before the exit test, so it is set for the
                            // code after the loop even when filtered is empty.
                            adsApiClient = this.helper;
                            if (!shown.hasNext()) {
                                break;
                            }
                            CampaignItem item = (BannerAd) shown.next();
                            String impressionUrl = item.impressionUrl;
                            // Every kept item already has a non-null impressionUrl, so each one
                            // sends exactly one impression.
                            if (impressionUrl != null) {
                                adsApiClient.httpClient.sendImpression(this.context, impressionUrl, item.impressionId);
                            }
                        }
                        String requestId = bannersResult.requestId;
                        if (requestId == null) {
                            // A missing X-Request-Id header leaves requestId null, so the event
                            // carries an empty string instead.
                            requestId = "";
                        }
                        JSONObject event = AdsApiClient.buildRequestJson(adsApiClient, requestId, this.placementId);
                        // The event lists only the filtered campaigns, together with the showTime
                        // captured in onStart.
                        AdsApiClient.putCampaignFields(adsApiClient, event, filtered, this.showTime);
                        // One event is tracked per placement, even when no campaign passed the
                        // filter, so two placements give two events.
                        SdkManager.Companion.getInstance().getSdkDelegate().track("sponsored_ads_showed", event);
                    }
                }
                break;
            }
            case 1: {
                SponsoredProductsResult sponsoredProductsResult = (SponsoredProductsResult) obj;
                super.onSuccess(sponsoredProductsResult);
                if (sponsoredProductsResult != null) {
                    // Products walk groups and their items in the same way that banners walk
                    // placements and campaigns.
                    Iterator it = sponsoredProductsResult.groups.iterator();
                    while (it.hasNext()) {
                        ProductGroup productGroup = (ProductGroup) it.next();
                        // keep only items with both an impression URL and a click URL
                        ArrayList filtered = new ArrayList();
                        Iterator items = ((Iterable) productGroup.items).iterator();
                        while (items.hasNext()) {
                            Object next = items.next();
                            // Items are cast to CampaignItem directly, unlike the BannerAd cast
                            // used for banners.
                            CampaignItem item = (CampaignItem) next;
                            if (item.impressionUrl != null && item.clickUrl != null) {
                                filtered.add(next);
                            }
                        }
                        Iterator shown = filtered.iterator();
                        AdsApiClient adsApiClient;
                        while (true) {
                            adsApiClient = this.helper;
                            if (!shown.hasNext()) {
                                break;
                            }
                            CampaignItem campaignItem = (CampaignItem) shown.next();
                            String impressionUrl = campaignItem.impressionUrl;
                            if (impressionUrl != null) {
                                adsApiClient.httpClient.sendImpression(this.context, impressionUrl, campaignItem.impressionId);
                            }
                        }
                        // As with banners, a null requestId becomes an empty string, and one event
                        // is tracked per group.
                        String requestId = sponsoredProductsResult.requestId;
                        if (requestId == null) {
                            requestId = "";
                        }
                        JSONObject event = AdsApiClient.buildRequestJson(adsApiClient, requestId, this.placementId);
                        AdsApiClient.putCampaignFields(adsApiClient, event, filtered, this.showTime);
                        SdkManager.Companion.getInstance().getSdkDelegate().track("sponsored_ads_showed", event);
                    }
                }
                break;
            }
            // Kind 2, product search, runs the same steps as kind 1; the two branches are separate
            // copies.
            default: {
                SponsoredProductsResult sponsoredProductsResult = (SponsoredProductsResult) obj;
                super.onSuccess(sponsoredProductsResult);
                if (sponsoredProductsResult != null) {
                    Iterator it = sponsoredProductsResult.groups.iterator();
                    while (it.hasNext()) {
                        ProductGroup productGroup = (ProductGroup) it.next();
                        // keep only items with both an impression URL and a click URL
                        ArrayList filtered = new ArrayList();
                        Iterator items = ((Iterable) productGroup.items).iterator();
                        while (items.hasNext()) {
                            Object next = items.next();
                            CampaignItem item = (CampaignItem) next;
                            if (item.impressionUrl != null && item.clickUrl != null) {
                                filtered.add(next);
                            }
                        }
                        Iterator shown = filtered.iterator();
                        AdsApiClient adsApiClient;
                        while (true) {
                            adsApiClient = this.helper;
                            if (!shown.hasNext()) {
                                break;
                            }
                            CampaignItem campaignItem = (CampaignItem) shown.next();
                            String impressionUrl = campaignItem.impressionUrl;
                            if (impressionUrl != null) {
                                adsApiClient.httpClient.sendImpression(this.context, impressionUrl, campaignItem.impressionId);
                            }
                        }
                        String requestId = sponsoredProductsResult.requestId;
                        if (requestId == null) {
                            requestId = "";
                        }
                        JSONObject event = AdsApiClient.buildRequestJson(adsApiClient, requestId, this.placementId);
                        AdsApiClient.putCampaignFields(adsApiClient, event, filtered, this.showTime);
                        // Search results are tracked under the same sponsored_ads_showed name as
                        // products and banners.
                        SdkManager.Companion.getInstance().getSdkDelegate().track("sponsored_ads_showed", event);
                    }
                }
                break;
            }
        }
    }
}
