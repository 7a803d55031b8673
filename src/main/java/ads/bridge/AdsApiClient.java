/*
 * Sends sponsored-ad requests for banners, category products and search products to a proxy
 * endpoint, and hands the results back through SponsoredAdsCallback wrappers. Each request method
 * first gets the application context from a weak reference and wraps the caller's AdsCallback. It
 * then builds a JSON payload with marketplace, placement, optional max_ads and a user id from
 * SdkUtils.getOrCreateUserId. Finally it asks requestQueue for the base URL and posts to that URL
 * plus /v0/proxy/ads. A failure while building the payload goes to requestQueue.notifyFailure and
 * stops the call. The static helpers build request and campaign event JSON, and share
 * generateUserAgent for the user_agent value.
 */
package ads.bridge;

import app.task.SwitchTask;

import app.parcel.HttpRequestHelper;

import campaign.SdkUtils;

import campaign.AnalyticsHelper;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.Executors;

import app.events.BridgeHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;

import kotlin.collections.MapsKt;

import app.remoteconfig2.SdkManager;

import app.util.EventQueue;

import app.branch.BranchConfig;

import core.Logger3;

import core.AiDealCacheStorage;

import adsapi.AdsService;

import admodel.ProductItem;

import model.CampaignItem;

import handlers.FetchErrorHandler;

import com.dexterous.flutterlocalnotifications.c_2;

import kotlin.Pair;

public final class AdsApiClient implements AdsService {

	/**
	 * Also written as marketplace_id, but the request methods read it from whatever AdsService
	 * SdkManager currently holds, not from this instance. buildRequestJson reads it from the
	 * client it is passed.
	 */
	public final int marketplaceId;
	public final c_2 listener;
	public final BranchConfig requestQueue;
	public final BridgeHandler httpClient;
	/**
	 * Held weakly, so this client does not keep the Application alive; once the reference is
	 * cleared, getAppContext returns null.
	 */
	public final WeakReference<Application> applicationRef;

	public AdsApiClient(Application application, int marketplaceId) {
		this.marketplaceId = marketplaceId;
		this.listener = new c_2(this, 20);
		this.applicationRef = new WeakReference<>(application);
		this.requestQueue = new BranchConfig(15);
		// The executor and sender are set on the client before execute is called with the
		// SwitchTask, which is given both the client and requestQueue.
		final BridgeHandler client = new BridgeHandler();
		// A single-thread executor runs the tasks submitted to it one at a time, in submission
		// order.
		client.executor = Executors.newSingleThreadExecutor();
		client.sender = new AiDealCacheStorage(application);
		final SwitchTask initTask = new SwitchTask(client, requestQueue, application, 24);
		client.execute(initTask);
		this.httpClient = client;
	}

	@Override
	public final void getBanners(int placementId, int limit, AdsCallback callback) {
		// A null context ends the call before callback is wrapped or used, so the caller receives
		// neither success nor failure.
		Context applicationContext = getAppContext();
		if (applicationContext == null)
			return;
		final SponsoredAdsCallback inner = new SponsoredAdsCallback(callback, this, placementId, applicationContext);
		requestQueue.runOnMainThread(new CallbackNotifier(inner, 24));
		final LinkedHashMap headers = MapsKt.linkedMapOf(
			new Pair("Accept", "application/json"),
			new Pair("Content-Type", "application/json")
		);
		final JSONObject payload = new JSONObject();
		SdkManager provider;
		// Any throwable while building the payload, including JSONException, a failing SdkManager
		// lookup or a bad cast, goes to notifyFailure and ends the request before any network
		// call.
		try {
			provider = SdkManager.Companion.getInstance();
			AdsService adsService = provider.getRmnSdk();
			// If the registered service is not an AdsApiClient, the value is null; JSONObject.put
			// with null removes the key, so marketplace_id is left out.
			AdsApiClient adsApiClient = (adsService instanceof AdsApiClient) ? (AdsApiClient) adsService : null;
			payload
				.put("marketplace_id", adsApiClient != null ? Integer.valueOf(adsApiClient.marketplaceId) : null)
				.put("page_number", 1);
			JSONArray placements = new JSONArray();
			placements.put(new JSONObject().put("placement_id", placementId));
			payload.put("placements", placements);
			// Only positive limits are sent: limit 5 adds max_ads 5, while limit 0 or -1 adds
			// nothing.
			if (limit > 0) {
				payload.put("max_ads", limit);
			}
			// One id is used as both session_id and customer_id.
			String uid = String.valueOf(SdkUtils.getOrCreateUserId(applicationContext));
			payload
				.put("session_id", uid)
				.put("customer", new JSONObject()
					.put("customer_id", uid)
					.put("device_type", "android"));
		} catch (Throwable error) {
			requestQueue.notifyFailure(inner, error);
			return;
		}
		final String baseUrl = requestQueue.loadRmnConfig(applicationContext, inner);
		// A null base URL ends the request here; the payload is built but never posted.
		if (baseUrl == null)
			return;
		Logger3.logger.log("getBanners: %s, %s", payload, inner);
		// The numeric handler arguments differ per entry point: 0 and 9 here, 1 and 10 in
		// getProducts, 2 and 11 in searchProducts.
		HttpRequestHelper.post(
			provider.getEventQueue(),
			baseUrl + "/v0/proxy/ads",
			headers,
			payload,
			new FetchResponseHandler(requestQueue, 0, inner),
			new FetchErrorHandler(requestQueue, 9, inner),
			96
		);
	}

	@Override
	public final void getProducts(
		String categoryId,
		int placementId,
		int limit,
		ArrayList products,
		AdsCallback callback
	) {
		Context applicationContext = getAppContext();
		if (applicationContext == null)
			return;
		// The extra byte argument selects a different SponsoredAdsCallback constructor overload
		// from the ones getBanners and searchProducts use.
		final SponsoredAdsCallback inner = new SponsoredAdsCallback(callback, this, placementId, applicationContext, (byte) 0);
		requestQueue.runOnMainThread(new CallbackNotifier(inner, 26));
		final LinkedHashMap headers = MapsKt.linkedMapOf(
			new Pair("Accept", "application/json"),
			new Pair("Content-Type", "application/json")
		);
		final JSONObject payload = new JSONObject();
		try {
			AdsService adsService = SdkManager.Companion.getInstance().getRmnSdk();
			AdsApiClient adsApiClient = (adsService instanceof AdsApiClient) ? (AdsApiClient) adsService : null;
			payload.put("marketplace_id", adsApiClient != null ? Integer.valueOf(adsApiClient.marketplaceId) : null);
			payload.put("page_number", 1);
			JSONArray placements = new JSONArray();
			placements.put(new JSONObject().put("placement_id", placementId));
			payload.put("placements", placements);
			if (limit > 0) {
				payload.put("max_ads", limit);
			}
			// A null categoryId removes the key, just as a null marketplace_id does.
			payload.put("category", categoryId);
			JSONArray productsArray = new JSONArray();
			// Each product becomes {category, id}, with its category path joined by " > " and no
			// limit: categories [Food, Dairy] give "Food > Dairy". An empty list sends an empty
			// products array, and a null list throws inside the try, so it is reported through
			// notifyFailure.
			for (ProductItem product : (ArrayList<ProductItem>) products) {
				JSONObject productObj = new JSONObject();
				productObj
					.put("category", CollectionsKt.joinToString(product.categories, " > ", "", "", -1, "...", null))
					.put("id", product.id);
				productsArray.put(productObj);
			}
			payload.put("products", productsArray);
			String uid = String.valueOf(SdkUtils.getOrCreateUserId(applicationContext));
			payload
				.put("session_id", uid)
				.put("customer", new JSONObject()
					.put("customer_id", uid)
					.put("device_type", "android"));
		} catch (Throwable error) {
			requestQueue.notifyFailure(inner, error);
			return;
		}
		final String baseUrl = requestQueue.loadRmnConfig(applicationContext, inner);
		if (baseUrl == null)
			return;
		Logger3.logger.log("getProducts: %s, %s", payload, inner);
		HttpRequestHelper.post(
			SdkManager.Companion.getInstance().getEventQueue(),
			baseUrl + "/v0/proxy/ads",
			headers,
			payload,
			new FetchResponseHandler(requestQueue, 1, inner),
			new FetchErrorHandler(requestQueue, 10, inner),
			96
		);
	}

	/**
	 * Builds the per-request object from request_id, the given client's marketplaceId,
	 * placement_id and user_agent. Any throwable, including JSONException, leaves through rethrow
	 * as an unchecked throw, so callers need not declare it.
	 */
	public static final JSONObject buildRequestJson(AdsApiClient adsApiClient, String requestId, int placementId) {
		try {
			JSONObject requestJson = new JSONObject();
			requestJson.put("request_id", requestId);
			requestJson.put("marketplace_id", adsApiClient.marketplaceId);
			requestJson.put("placement_id", placementId);
			requestJson.put("user_agent", generateUserAgent());
			return requestJson;
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}

	/**
	 * Writes req_ts and six parallel arrays into eventInfo in place, so index i of campaign_ids,
	 * product_ids, ad_ids, advertiser_ids, positions and miscs always describes productAds[i]; two
	 * items give six arrays of length two. An empty list writes six empty arrays. JSONObject.put
	 * returns its receiver, so jsonObject through jsonObject5 are all eventInfo.
	 */
	public static final void putCampaignFields(AdsApiClient adsApiClient, JSONObject eventInfo, ArrayList productAds, long reqTs) {
		try {
			// For a list, collectionSizeOrDefault returns its size, which is used only as the
			// initial capacity.
			ArrayList campaignIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(productAds, 10));
			for (CampaignItem item : (ArrayList<CampaignItem>) productAds) {
				campaignIds.add(Integer.valueOf(item.campaignId));
			}
			JSONObject jsonObject = eventInfo.put("campaign_ids", new JSONArray(campaignIds));
			ArrayList productIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(productAds, 10));
			for (CampaignItem item : (ArrayList<CampaignItem>) productAds) {
				productIds.add(item.productId);
			}
			JSONObject jsonObject2 = jsonObject.put("product_ids", new JSONArray(productIds)).put("req_ts", reqTs);
			ArrayList adIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(productAds, 10));
			for (CampaignItem item : (ArrayList<CampaignItem>) productAds) {
				adIds.add(item.adId);
			}
			JSONObject jsonObject3 = jsonObject2.put("ad_ids", new JSONArray(adIds));
			ArrayList advertiserIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(productAds, 10));
			for (CampaignItem item : (ArrayList<CampaignItem>) productAds) {
				advertiserIds.add(item.advertiserId);
			}
			JSONObject jsonObject4 = jsonObject3.put("advertiser_ids", new JSONArray(advertiserIds));
			ArrayList positions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(productAds, 10));
			for (CampaignItem item : (ArrayList<CampaignItem>) productAds) {
				positions.add(Integer.valueOf(item.position));
			}
			JSONObject jsonObject5 = jsonObject4.put("positions", new JSONArray(positions));
			ArrayList miscs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(productAds, 10));
			for (CampaignItem item : (ArrayList<CampaignItem>) productAds) {
				miscs.add(item.misc);
			}
			jsonObject5.put("miscs", new JSONArray(miscs));
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}

	/**
	 * Returns a serialised string rather than a JSONObject, so buildRequestJson stores user_agent
	 * as a string value. model joins manufacturer and model with one space, so manufacturer X and
	 * model Y give "X Y".
	 */
	public static String generateUserAgent() throws JSONException {
		return new JSONObject()
			.put("sdk_type", SdkManager.Companion.getPlatformName())
			.put("sdk_version", SdkManager.Companion.getSdkVersion())
			.put("os_version", android.os.Build.VERSION.SDK_INT)
			.put("model", Build.MANUFACTURER + ' ' + Build.MODEL)
			.put("app_version", AnalyticsHelper.appVersion)
			.put("target_sdk_version", AnalyticsHelper.targetSdkVersion)
			.toString();
	}

	@Override
	public final void searchProducts(
			String query,
			int placementId,
			int limit,
			ArrayList products,
			AdsCallback callback
	) {
		Context applicationContext = getAppContext();
		if (applicationContext == null)
			return;
		// The char argument '\0' selects yet another constructor overload, distinct from the byte
		// one in getProducts.
		final SponsoredAdsCallback inner = new SponsoredAdsCallback(callback, this, placementId, applicationContext, '\0');
		requestQueue.runOnMainThread(new CallbackNotifier(inner, 25));
		final LinkedHashMap headers = MapsKt.linkedMapOf(
				new Pair("Accept", "application/json"),
				new Pair("Content-Type", "application/json")
		);
		final JSONObject payload = new JSONObject();
		try {
			final AdsService adsService = SdkManager.Companion.getInstance().getRmnSdk();
			final AdsApiClient inst = adsService instanceof AdsApiClient ? (AdsApiClient) adsService : null;
			payload
					.put("marketplace_id", inst != null ? Integer.valueOf(inst.marketplaceId) : null)
					.put("page_number", 1);
			JSONArray placements = new JSONArray();
			placements.put(new JSONObject().put("placement_id", placementId));
			payload.put("placements", placements);
			if (limit > 0) {
				payload.put("max_ads", limit);
			}
			// The raw query goes in search, and products are encoded exactly as in getProducts.
			payload.put("search", query);
			JSONArray productsArray = new JSONArray();
			for (ProductItem product : (ArrayList<ProductItem>) products) {
				JSONObject productObj = new JSONObject();
				productObj
					.put("category", CollectionsKt.joinToString(product.categories, " > ", "", "", -1, "...", null))
					.put("id", product.id);
				productsArray.put(productObj);
			}
			payload.put("products", productsArray);
			String uid = String.valueOf(SdkUtils.getOrCreateUserId(applicationContext));
			payload
				.put("session_id", uid)
				.put("customer", new JSONObject()
					.put("customer_id", uid)
					.put("device_type", "android"));

		} catch (Throwable error) {
			requestQueue.notifyFailure(inner, error);
			return;
		}
		final String baseUrl = requestQueue.loadRmnConfig(applicationContext, inner);
		if (baseUrl == null)
			return;
		Logger3.logger.log("searchProducts: %s, %s", payload, inner);
		HttpRequestHelper.post(
			SdkManager.Companion.getInstance().getEventQueue(),
			baseUrl + "/v0/proxy/ads",
			headers,
			payload,
			new FetchResponseHandler(requestQueue, 2, inner),
			new FetchErrorHandler(requestQueue, 11, inner),
			96
		);
	}

	/**
	 * Whenever the weak reference is empty or the Application gives no context, this calls
	 * EventQueue.onContextUnavailable and returns null; each request method checks for null and
	 * stops.
	 */
	public final Context getAppContext() {
		Application application = this.applicationRef.get();
		Context applicationContext = application != null ? application.getApplicationContext() : null;
		if (applicationContext == null) {
			EventQueue.onContextUnavailable();
		}
		return applicationContext;
	}

	// Rethrows any throwable without declaring it as checked.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
