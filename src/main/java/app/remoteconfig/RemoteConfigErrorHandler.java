/*
 * Callback for a request that failed outright: it logs the throwable and passes that same
 * throwable to BridgeHandler.retry, together with the unchanged fetcher, handlers and
 * retryCount.
 */
package app.remoteconfig;

import app.events.BridgeHandler;
import core.Logger3;
import app.remoteconfig2.FetchRemoteConfigHandler;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class RemoteConfigErrorHandler extends Lambda<Object> implements Function1<Object, Object> {

    public final BridgeHandler fetcher;
    public final FetchRemoteConfigHandler onSuccess;
    public final FetchRemoteConfigHandler onFailure;
    public final int retryCount;

    public RemoteConfigErrorHandler(BridgeHandler fetcher, FetchRemoteConfigHandler onSuccess, FetchRemoteConfigHandler onFailure, int retryCount) {
        super(1);
        this.fetcher = fetcher;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.retryCount = retryCount;
    }

    /**
     * Unlike the success handler, no SdkException singleton is used here; retry receives the
     * original request error.
     */
    @Override
    public final Object invoke(Object error) {
        Throwable th = (Throwable) error;
        Intrinsics.checkNotNullParameter(th, "error");
        Logger3.INSTANCE.logError(th, "Failed to request remote config");
        BridgeHandler.retry(this.fetcher, this.onSuccess, this.onFailure, this.retryCount, th);
        return Unit.INSTANCE;
    }
}
