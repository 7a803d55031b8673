/*
 * Failure of an ads request (kind 9 banners, 10 products, 11 product search): logs it and reports
 * it to the request's callback through BranchConfig.notifyFailure.
 */
package handlers;

import ads.bridge.SponsoredAdsCallback;

import app.branch.BranchConfig;

import core.Logger3;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One class serves three ads requests. Only the log text differs by kind; the failure always
 * reaches the callback the same way.
 */
public final class FetchErrorHandler extends Lambda<Object> implements Function1<Object, Object> {
    public final BranchConfig config;
    public final int kind;
    public final SponsoredAdsCallback callback;

    public FetchErrorHandler(BranchConfig config, int kind, SponsoredAdsCallback callback) {
        // Arity 1, matching the single throwable argument that invoke receives.
        super(1);
        this.config = config;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to Throwable, so a value of any other type makes invoke throw
        // ClassCastException.
        Throwable error = (Throwable) obj;
        switch (kind) {
            case 9:
                Logger3.logger.error(error, "getBanners failed");
                break;
            case 10:
                Logger3.logger.error(error, "getProducts failed");
                break;
            // Kind 11, and any kind other than 9 or 10, is logged as a product search failure.
            default:
                Logger3.logger.error(error, "searchProducts failed");
                break;
        }
        // Reported only after logging. Unit is returned because Function1 requires a value.
        config.notifyFailure(callback, error);
        return Unit.INSTANCE;
    }
}
