/*
 * Builds a BannersResult from an ad-server JSON object. It walks the "placements" array and turns
 * each object into a BannerPlacement holding only the ads that parse. Only placements left with at
 * least one ad are kept. The raw payload and response_id are carried into the result unchanged.
 */
package app.bridge2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.banner.AdRedirect;
import model.BannerAd;
import model.BannerPlacement;
import model.BannersResult;
import kotlin.collections.CollectionsKt;
import core.Logger3;

public abstract class AdResponseParser {
    public static BannersResult parseAdResponse(String payload, JSONObject json) {
        // A null object gives a null result, not an empty one.
        if (json == null) {
            return null;
        }
        JSONArray jSONArray = json.optJSONArray("placements");
        if (jSONArray == null) {
            // A missing or non-array "placements" is treated as empty, giving a result with no
            // placements.
            jSONArray = new JSONArray();
        }
        JSONArray array = jSONArray;
        ArrayList placements = new ArrayList();
        int length = array.length();
        int i = 0;
        while (i < length) {
            JSONObject placementJson = array.optJSONObject(i);
            BannerPlacement plcmnt;
            // Entries that are not JSON objects produce no placement.
            if (placementJson != null) {
                int placementId = placementJson.optInt("placement_id");
                JSONArray adsJson = placementJson.optJSONArray("ads");
                List ads;
                if (adsJson != null) {
                    ArrayList parsedAds = new ArrayList<>();
                    ads = parsedAds;
                    int length2 = adsJson.length();
                    int i2 = 0;
                    while (i2 < length2) {
                        JSONObject adJson = adsJson.optJSONObject(i2);
                        BannerAd ad2 = null;
                        if (adJson != null) {
                            try {
                                // creative_id is the only required key. getInt throws when it is
                                // missing or not numeric, and the catch below drops just this ad.
                                // The other keys fall back to empty text or 0.
                                int creativeId = adJson.getInt("creative_id");
                                String adAdvertiserId = adJson.optString("advertiser_id");
                                int p = adJson.optInt("campaign_id", 0);
                                String s = adJson.optString("ad_id");
                                // The creative id goes into BannerAd twice, once as text and once
                                // as the int.
                                String string = String.valueOf(creativeId);
                                String optString = adJson.optString("img_url");
                                JSONObject jSONObject = adJson.optJSONObject("redirect");
                                // The redirect stays null when the ad has no "redirect" object.
                                AdRedirect adRedirect = jSONObject != null ? new AdRedirect(jSONObject.optString("type"), jSONObject.optString("url")) : null;
                                int optInt = adJson.optInt("position");
                                String optString2 = adJson.optString("misc");
                                ad2 = new BannerAd(adAdvertiserId, p, s, string, optInt, optString2, creativeId, optString, adRedirect);
                            } catch (Throwable th) {
                                // Logs the failing ad JSON and moves on to the next entry.
                                Logger3.INSTANCE.error(th, "parse BannerAd failed: %s", adJson);
                                ad2 = null;
                            }
                        }
                        if (ad2 != null) {
                            parsedAds.add(ad2);
                        }
                        i2++;
                    }
                } else {
                    // A missing "ads" array gives an empty list, so the check below then discards
                    // the placement.
                    ads = CollectionsKt.emptyList();
                }
                plcmnt = new BannerPlacement(placementId, ads);
            } else {
                plcmnt = null;
            }
            // Example: placement_id 7 with ads [{"img_url":"x"}] has no creative_id. Its only ad
            // is dropped, the list is empty, and placement 7 is left out.
            if (plcmnt != null && !((Collection) plcmnt.ads).isEmpty()) {
                placements.add(plcmnt);
            }
            i = i + 1;
        }
        // response_id becomes empty text when absent.
        return new BannersResult(payload, json.optString("response_id"), placements);
    }
}
