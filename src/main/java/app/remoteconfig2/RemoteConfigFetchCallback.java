/*
 * A one-argument callback that logs how a remote-config fetch ended and resumes the waiting
 * continuation with TRUE for success or FALSE for failure. The mode given at construction picks
 * which of the two it reports, so one class serves both outcomes.
 */
package app.remoteconfig2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import core.Logger3;

import kotlin.jvm.functions.Function1;

public final class RemoteConfigFetchCallback extends Lambda<Object> implements Function1<Object, Object> {
    public final int mode;
    public final Continuation continuation;

    public RemoteConfigFetchCallback(Continuation continuation, int mode) {
        super(1);
        this.mode = mode;
        this.continuation = continuation;
    }

    // Mode 0 handles a successful fetch, any other mode a failed one.
    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Logger3.INSTANCE.log("remote config fetched");
                // The success mode ignores its argument and only resumes the caller with TRUE.
                this.continuation.resumeWith(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                // The failure mode needs a Throwable argument, since it casts to Throwable before
                // logging.
                Throwable error = (Throwable) obj;
                Logger3.INSTANCE.logError(error, "fetch remote config failed");
                this.continuation.resumeWith(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
