/*
 * Timer task that starts a new remote config request with a RemoteConfigSuccessHandler and a
 * RemoteConfigErrorHandler. Both carry the raised attempt count, so every failure reaching
 * BridgeHandler.retry reports how many attempts have been made.
 */
package app.remoteconfig;

import app.parcel.HttpRequestHelper;
import app.net.Dispatcher;
import app.events.BridgeHandler;
import app.remoteconfig2.FetchRemoteConfigHandler;

import java.util.TimerTask;

public final class RemoteConfigFetchTask extends TimerTask {

    public final BridgeHandler fetcher;
    public final FetchRemoteConfigHandler onSuccess;
    public final FetchRemoteConfigHandler onFailure;
    public final int retryCount;

    public RemoteConfigFetchTask(BridgeHandler fetcher, FetchRemoteConfigHandler onSuccess, FetchRemoteConfigHandler onFailure, int retryCount) {
        super();
        this.fetcher = fetcher;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.retryCount = retryCount;
    }

    // Requests the remote config again with the attempt count raised by one.
    public final void run() {
        // Both handlers get the same raised count; a task built with retryCount 2 issues attempt
        // 3.
        int rc = this.retryCount + 1;
        FetchRemoteConfigHandler success = this.onSuccess;
        FetchRemoteConfigHandler failure = this.onFailure;

        BridgeHandler analyticsClient = fetcher;
        analyticsClient.getClass();
        RemoteConfigSuccessHandler callback = new RemoteConfigSuccessHandler(analyticsClient, success, failure, rc);
        RemoteConfigErrorHandler errorHandler = new RemoteConfigErrorHandler(analyticsClient, success, failure, rc);

        // context must be a Dispatcher and executor a String, or the casts throw
        // ClassCastException when the timer fires.
        HttpRequestHelper.get((Dispatcher) analyticsClient.context, (String) analyticsClient.executor, callback, errorHandler, 48);
    }
}
