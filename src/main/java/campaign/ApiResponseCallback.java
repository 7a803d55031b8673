/*
 * Two-argument callback whose behaviour is picked by kind and whose three untyped fields mean
 * something different per kind. Kind 0 takes a UserServerClient, a FetchErrorHandler and a
 * RemoteMessageHandler; kind 1 a CallbackQueue, an FlushCallback and a j; other kinds the logged
 * event, a BranchConfig and a ResultCallback. Fields are cast only when invoke runs, so objects of the
 * wrong type fail with ClassCastException at that point, not at construction. Every branch returns
 * Unit.INSTANCE.
 */
package campaign;

import ProtocolHub.CallbackQueue;

import android.content.Context;

import app.analytics.DefaultPolicy;
import app.branch.BranchConfig;
import app.bridge.CompositeBridge;

import callback.ResultCallback;

import flush.FlushRequest;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;

import server.UserServerClient;

import handlers.FlushCallback;

import core.AiDealCacheStorage;
import core.Logger3;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ApiResponseCallback extends Lambda<Object> implements Function2<Object, Object, Object> {
    // 0 handles the user server response, 1 a response that must report success, any other value a logged event
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ApiResponseCallback(Object obj, Object obj2, Object obj3, int kind) {
        super(2);
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                JSONObject response = (JSONObject) obj;
                // A null response counts as a network failure: cached data, if any, is delivered
                // first, and the error handler then receives NetworkErrorException whether or not
                // a cache existed.
                if (response == null) {
                    JSONObject cached = UserServerClient.loadCachedResponse((UserServerClient) this.first);
                    if (cached != null) {
                        ((RemoteMessageHandler) this.third).invoke(cached);
                        Logger3.INSTANCE.debug("User server fetching error, using cache data");
                    }
                    ((FetchErrorHandler) this.second).invoke(NetworkErrorException.INSTANCE);
                } else {
                    AiDealCacheStorage cymeNiaCacheStorage = ((UserServerClient) this.first).cacheStorage;
                    // A fresh response is stored under user_server before being handed to the
                    // message handler, so a later null response can fall back to it.
                    cymeNiaCacheStorage.store(300, response, "user_server");
                    ((RemoteMessageHandler) this.third).invoke(response);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                JSONObject response = (JSONObject) obj;
                if (response == null) {
                    Logger3.INSTANCE.debug("Null response");
                    CallbackQueue callbackQueue = (CallbackQueue) this.first;
                    // The error counter is read, increased by one and written back to the errors
                    // preference, e.g. a stored 2 becomes 3; the read and the write are separate
                    // calls.
                    long errorCount = callbackQueue.errorCount() + 1;
                    SdkUtils.setLongPreference(errorCount, (Context) ((CompositeBridge) callbackQueue.bridge).target, "errors");
                    ((FlushCallback) this.second).onError(DefaultPolicy.instance);
                } else {
                    try {
                        // getBoolean throws JSONException when success is missing or not a
                        // boolean, and that catch runs the same counting and onError steps as a
                        // false value.
                        if (response.getBoolean("success")) {
                            Boolean bool = Boolean.TRUE;
                            ((FlushRequest) this.third).invoke(bool);
                        } else {
                            Logger3.INSTANCE.debug("Invalid response");
                            CallbackQueue callbackQueue = (CallbackQueue) this.first;
                            long errorCount = callbackQueue.errorCount() + 1;
                            SdkUtils.setLongPreference(errorCount, (Context) ((CompositeBridge) callbackQueue.bridge).target, "errors");
                            ((FlushCallback) this.second).onError(DefaultPolicy.instance);
                        }
                    } catch (JSONException e) {
                        Logger3.INSTANCE.debug("Invalid response");
                        CallbackQueue callbackQueue = (CallbackQueue) this.first;
                        long errorCount = callbackQueue.errorCount() + 1;
                        SdkUtils.setLongPreference(errorCount, (Context) ((CompositeBridge) callbackQueue.bridge).target, "errors");
                        ((FlushCallback) this.second).onError(DefaultPolicy.instance);
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                // This branch only logs the event and reports the result to BranchConfig with null
                // as the third argument.
                Logger3.INSTANCE.info("logEvent success: %s", new Object[]{(JSONObject) this.first});
                BranchConfig.notifyResult((BranchConfig) this.second, (ResultCallback) this.third, null);
                return Unit.INSTANCE;
        }
    }
}
