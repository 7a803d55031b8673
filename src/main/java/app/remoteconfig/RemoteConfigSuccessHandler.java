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

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.text.StringsKt;

import java.util.Map;

import org.json.JSONObject;

public final class RemoteConfigSuccessHandler extends Lambda<Object> implements Function2<Object, Object, Object> {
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
    public final Object invoke(Object obj, Object obj2) {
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
                Intrinsics.checkNotNullExpressionValue(string, "result.toString()");
                remoteConfig = RemoteConfigParser.parseConfig(string);
            } catch (Exception e) {
                Logger3.INSTANCE.logError(e, "Failed to decode remote config");
                BridgeHandler.retry(this.fetcher, this.onSuccess, this.onFailure, this.retryCount, DecodeFailed.INSTANCE);
                // Returns at once so the endpoint checks below never run on a config that failed
                // to parse.
                return Unit.INSTANCE;
            }
            EndpointsConfig endpointsConfig = remoteConfig.endpoints;
            if (endpointsConfig == null) {
                Logger3.INSTANCE.log("Failed to decode endpoints");
                BridgeHandler.retry(this.fetcher, this.onSuccess, this.onFailure, this.retryCount, EndpointsMissing.INSTANCE);
            } else {
                String dback = endpointsConfig.dback;
                // A null dback, or one for which StringsKt.isBlank returns true, is reported as DbackMissing;
                // onSuccess runs only when endpoints and dback both pass.
                if (dback == null || StringsKt.isBlank(dback)) {
                    Logger3.INSTANCE.log("Failed to decode dback");
                    BridgeHandler.retry(this.fetcher, this.onSuccess, this.onFailure, this.retryCount, DbackMissing.INSTANCE);
                } else {
                    this.onSuccess.invoke(remoteConfig);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
