/*
 * Implements AdsService so that every ad request fails at once: getProducts, getBanners and
 * searchProducts each call EventQueue.requireInitialized, then report
 * ChannelError.ModuleNotInitialized with no message or cause and close the request with
 * onComplete. No request is built and onSuccess is never called, whatever the arguments.
 */
package ads.bridge;

import adsapi.AdsService;
import app.remoteconfig2.SdkManager;
import channel.ChannelError;
import app.util.EventQueue;

import java.util.ArrayList;

public final class ModuleErrorHandler implements AdsService {
    @Override
    public final void getProducts(String categoryId, int placementId, int limit, ArrayList products, AdsCallback adsCallback) {
        SdkManager.Companion.getInstance();
        EventQueue.requireInitialized();

        // The error goes out before onComplete, and all three methods use the same order.
        adsCallback.onError(ChannelError.ModuleNotInitialized, null, null);
        adsCallback.onComplete();
    }

    @Override
    public final void getBanners(int placementId, int limit, AdsCallback adsCallback) {
        SdkManager.Companion.getInstance();
        EventQueue.requireInitialized();

        adsCallback.onError(ChannelError.ModuleNotInitialized, null, null);
        adsCallback.onComplete();
    }

    @Override
    public final void searchProducts(String query, int placementId, int limit, ArrayList products, AdsCallback adsCallback) {
        SdkManager.Companion.getInstance();
        EventQueue.requireInitialized();

        adsCallback.onError(ChannelError.ModuleNotInitialized, null, null);
        adsCallback.onComplete();
    }
}
