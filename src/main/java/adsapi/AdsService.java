/*
 * Retail-media ads API held in SdkManager.rmnSdk: AdsApiClient when RMN is configured,
 * ModuleErrorHandler otherwise. Each call answers through the AdsCallback.
 */
package adsapi;

import ads.bridge.AdsCallback;

import java.util.ArrayList;

public interface AdsService {
    void getBanners(int placementId, int limit, AdsCallback callback);

    void getProducts(String categoryId, int placementId, int limit, ArrayList products, AdsCallback callback);

    void searchProducts(String query, int placementId, int limit, ArrayList products, AdsCallback callback);
}
