/*
 * Callback for a completed remote config request: it checks the returned JSON, parses it into a
 * RemoteConfig and either hands the result to onSuccess or reports a specific error to
 * BridgeHandler.retry. The fetcher, both handlers and retryCount pass to retry unchanged, so
 * retry sees the attempt count this handler was built with.
 */
package app.remoteconfig;

import app.bridge2.RemoteConfigParser;
import app.events.BridgeHandler;
import core.Logger3;
import app.remoteconfig2.FetchRemoteConfigHandler;

import C8.c_2;

import D8.j;
import D8.l_2;

import p8.n_2;

import T9.m_2;

import java.util.Map;

import org.json.JSONObject;

public final class RemoteConfigSuccessHandler extends l_2 implements c_2 {
    public final BridgeHandler fetcher;
    public final FetchRemoteConfigHandler onSuccess;
    public final FetchRemoteConfigHandler onFailure;
    /**
     * Attempt number for this request, passed to retry with each failure.
     */
    public final int retryCount;

    public RemoteConfigSuccessHandler(BridgeHandler fetcher, FetchRemoteConfigHandler onSuccess, FetchRemoteConfigHandler onFailure, int retryCount) {
        super(2);
        this.fetcher = fetcher;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.retryCount = retryCount;
    }

    // Validates the fetched config; a missing or undecodable part hands the matching error to the retry logic.
    @Override
    public final Object i(Object obj, Object obj2) {
        JSONObject jSONObject = (JSONObject) obj;
        Map map = (Map) obj2;
        if (jSONObject == null) {
            Logger3.INSTANCE.log("No data for remote config");
            BridgeHandler.retry(this.fetcher, this.onSuccess, this.onFailure, this.retryCount, NoData.INSTANCE);
        } else {
            RemoteConfig remoteConfig;
            try {
                // The parser takes text, so the JSON object is turned back into a string first;
                // any exception from parsing becomes DecodeFailed.
                String string = jSONObject.toString();
                j.d("result.toString()", string);
                remoteConfig = RemoteConfigParser.parseConfig(string);
            } catch (Exception e) {
                Logger3.INSTANCE.logError(e, "Failed to decode remote config");
                BridgeHandler.retry(this.fetcher, this.onSuccess, this.onFailure, this.retryCount, DecodeFailed.INSTANCE);
                // Returns at once so the endpoint checks below never run on a config that failed
                // to parse.
                return n_2.a;
            }
            EndpointsConfig endpointsConfig = remoteConfig.endpoints;
            if (endpointsConfig == null) {
                Logger3.INSTANCE.log("Failed to decode endpoints");
                BridgeHandler.retry(this.fetcher, this.onSuccess, this.onFailure, this.retryCount, EndpointsMissing.INSTANCE);
            } else {
                String dback = endpointsConfig.dback;
                // A null dback, or one for which m_2.k returns true, is reported as DbackMissing;
                // onSuccess runs only when endpoints and dback both pass.
                if (dback == null || m_2.k(dback)) {
                    Logger3.INSTANCE.log("Failed to decode dback");
                    BridgeHandler.retry(this.fetcher, this.onSuccess, this.onFailure, this.retryCount, DbackMissing.INSTANCE);
                } else {
                    this.onSuccess.invoke(remoteConfig);
                }
            }
        }
        return n_2.a;
    }
}
