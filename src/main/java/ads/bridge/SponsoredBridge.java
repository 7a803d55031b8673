/*
 * JavaScript host object of a page that uses window.rmnMobileSdk. Each call carries the page's
 * callback id and is turned into a call on the ads service (SdkManager.rmnSdk); the AdsCallback
 * (mode 0 banners, 1 recommended products, 2 searched products) resolves or rejects the page's
 * promise under that id in this bridge's WebView. Products come as a JSON array of
 * {"id": ..., "categories": [...]}.
 */
package ads.bridge;

import admodel.ProductItem;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.remoteconfig2.SdkManager;

import core.Logger3;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import jsbridge.CallbackTarget;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SponsoredBridge extends CallbackTarget {
    private final WeakReference<WebView> webViewRef;

    public SponsoredBridge(WebView webView) {
        this.webViewRef = new WeakReference<>(webView);
    }

    public static WebView getWebView(SponsoredBridge bridge) {
        return bridge.webViewRef.get();
    }

    @JavascriptInterface
    public final void getBanners(String callbackId, int placementId, int limit) {
        Logger3.logger.log("getBanners: %s, %d, %d", callbackId, placementId, limit);
        SdkManager.Companion.getInstance().getRmnSdk().getBanners(placementId, limit, new AdsCallback(this, callbackId, 0));
    }

    @JavascriptInterface
    public final void recommendSponsoredProducts(String callbackId, String categoryId, int placementId, int limit, String products) {
        Logger3.logger.log("recommendSponsoredProducts: %s, %s, %d, %d", callbackId, categoryId, placementId, limit);
        AdsCallback callback = new AdsCallback(this, callbackId, 1);
        ArrayList items = parseProducts(products, callback);
        if (items == null) {
            return;
        }
        SdkManager.Companion.getInstance().getRmnSdk().getProducts(categoryId, placementId, limit, items, callback);
    }

    @JavascriptInterface
    public final void searchSponsoredProducts(String callbackId, String query, int placementId, int limit, String products) {
        Logger3.logger.log("searchSponsoredProducts: %s, %s, %d, %d", callbackId, query, placementId, limit);
        AdsCallback callback = new AdsCallback(this, callbackId, 2);
        ArrayList items = parseProducts(products, callback);
        if (items == null) {
            return;
        }
        SdkManager.Companion.getInstance().getRmnSdk().searchProducts(query, placementId, limit, items, callback);
    }

    /** The page's products, or null after rejecting the call when they don't parse. */
    private static ArrayList parseProducts(String products, AdsCallback callback) {
        try {
            return parseProducts(products);
        } catch (JSONException e) {
            callback.onError(channel.ChannelError.InvalidParameters, e.getMessage(), e);
            return null;
        }
    }

    private static ArrayList parseProducts(String products) throws JSONException {
        ArrayList items = new ArrayList<>();
        if (products == null || products.isEmpty()) {
            return items;
        }
        JSONArray array = new JSONArray(products);
        for (int i = 0; i < array.length(); i++) {
            JSONObject product = array.getJSONObject(i);
            ArrayList<String> categories = new ArrayList<>();
            JSONArray categoryArray = product.optJSONArray("categories");
            if (categoryArray != null) {
                for (int j = 0; j < categoryArray.length(); j++) {
                    categories.add(categoryArray.getString(j));
                }
            }
            items.add(new ProductItem(product.getString("id"), categories));
        }
        return items;
    }
}
