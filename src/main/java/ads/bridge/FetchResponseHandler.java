/*
 * Handles a finished ad fetch by kind. For kinds 0 to 2, invoke receives the JSON body and the response
 * header map, reads the request id from the X-Request-Id header, parses the body into banners or
 * product groups, and reports to the SponsoredAdsCallback through BranchConfig. A parsed result
 * counts only when it is non-null and has at least one placement or group; otherwise notifyFailure
 * gets a null cause. Any other kind returns a Boolean from two Intrinsics.areEqual checks on its
 * arguments.
 */
package ads.bridge;

import app.bridge2.AdResponseParser;
import app.bridge2.ProductResponseParser;
import app.branch.BranchConfig;
import model.BannersResult;
import model.SponsoredProductsResult;
import core.Logger3;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class FetchResponseHandler extends Lambda<Object> implements Function2<Object, Object, Object> {
    // 0 banners, 1 products, 2 product search, anything else compares two pairs
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * For kinds 0 to 2, first must be the BranchConfig and second the SponsoredAdsCallback,
     * because the casts in invoke depend on it.
     */
    public FetchResponseHandler(Object first, int kind, Object second) {
        super(2);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                JSONObject json = (JSONObject) obj;
                Map headers = (Map) obj2;
                SponsoredAdsCallback sponsoredAdsCallback = (SponsoredAdsCallback) this.second;
                BranchConfig branchConfig = (BranchConfig) this.first;
                try {
                    // headers may be null or may lack the header; either way requestId stays null
                    // and is passed to the parser as null.
                    List list = headers != null ? (List) headers.get("X-Request-Id") : null;
                    String requestId = list != null ? (String) CollectionsKt.firstOrNull(list) : null;
                    BannersResult parseAdResponse = AdResponseParser.parseAdResponse(requestId, json);
                    if (parseAdResponse != null && !parseAdResponse.placements.isEmpty()) {
                        Logger3.logger.info("getBanners success");
                        // For example, a response with one placement succeeds, while one whose
                        // placements list is empty goes to notifyFailure with a null cause, as
                        // does a null parse.
                        BranchConfig.notifyResult(branchConfig, sponsoredAdsCallback, parseAdResponse);
                    } else {
                        Logger3.logger.info("getBanners failed");
                        branchConfig.notifyFailure(sponsoredAdsCallback, null);
                    }
                } catch (Throwable throwable) {
                    Logger3.logger.error(throwable, "getBanners failed");
                    branchConfig.notifyFailure(sponsoredAdsCallback, throwable);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                JSONObject json = (JSONObject) obj;
                Map headers = (Map) obj2;
                SponsoredAdsCallback sponsoredAdsCallback = (SponsoredAdsCallback) this.second;
                BranchConfig branchConfig = (BranchConfig) this.first;
                try {
                    List list = headers != null ? (List) headers.get("X-Request-Id") : null;
                    String requestId = list != null ? (String) CollectionsKt.firstOrNull(list) : null;
                    // Products and search share ProductResponseParser and the non-empty groups
                    // test; only the log text differs.
                    SponsoredProductsResult parseProductResponse = ProductResponseParser.parseProductResponse(requestId, json);
                    if (parseProductResponse != null && !parseProductResponse.groups.isEmpty()) {
                        Logger3.logger.info("getProducts success");
                        BranchConfig.notifyResult(branchConfig, sponsoredAdsCallback, parseProductResponse);
                    } else {
                        Logger3.logger.info("getProducts failed");
                        branchConfig.notifyFailure(sponsoredAdsCallback, null);
                    }
                } catch (Throwable throwable) {
                    Logger3.logger.error(throwable, "getProducts failed");
                    branchConfig.notifyFailure(sponsoredAdsCallback, throwable);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                JSONObject json = (JSONObject) obj;
                Map headers = (Map) obj2;
                SponsoredAdsCallback sponsoredAdsCallback = (SponsoredAdsCallback) this.second;
                BranchConfig branchConfig = (BranchConfig) this.first;
                try {
                    List list = headers != null ? (List) headers.get("X-Request-Id") : null;
                    String requestId = list != null ? (String) CollectionsKt.firstOrNull(list) : null;
                    // This is the same parse and the same checks as kind 1; only the log lines say
                    // searchProducts.
                    SponsoredProductsResult parseProductResponse = ProductResponseParser.parseProductResponse(requestId, json);
                    if (parseProductResponse != null && !parseProductResponse.groups.isEmpty()) {
                        Logger3.logger.info("searchProducts success");
                        BranchConfig.notifyResult(branchConfig, sponsoredAdsCallback, parseProductResponse);
                    } else {
                        Logger3.logger.info("searchProducts failed");
                        branchConfig.notifyFailure(sponsoredAdsCallback, null);
                    }
                } catch (Throwable throwable) {
                    Logger3.logger.error(throwable, "searchProducts failed");
                    branchConfig.notifyFailure(sponsoredAdsCallback, throwable);
                }
                return Unit.INSTANCE;
            }
            default:
                // obj is checked against first and obj2 against second. The second check runs only
                // if the first passes, and the result is true only when both pass.
                return Boolean.valueOf(Intrinsics.areEqual((T8.l_2) obj, (T8.b_2) this.first) && Intrinsics.areEqual((T8.l_2) obj2, (T8.b_2) this.second));
        }
    }
}
