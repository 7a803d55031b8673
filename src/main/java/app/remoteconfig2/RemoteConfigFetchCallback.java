/*
 * A one-argument callback that logs how a remote-config fetch ended and resumes the waiting
 * continuation with TRUE for success or FALSE for failure. The mode given at construction picks
 * which of the two it reports, so one class serves both outcomes.
 */
package app.remoteconfig2;

import D8.l_2;

import p8.n_2;

import t8.j;

import core.Logger3;

public final class RemoteConfigFetchCallback extends l_2 implements C8.b_2 {
    public final int mode;
    public final j continuation;

    public RemoteConfigFetchCallback(j continuation, int mode) {
        super(1);
        this.mode = mode;
        this.continuation = continuation;
    }

    // Mode 0 handles a successful fetch, any other mode a failed one.
    @Override
    public final Object a(Object obj) {
        switch (this.mode) {
            case 0:
                Logger3.INSTANCE.log("remote config fetched");
                // The success mode ignores its argument and only resumes the caller with TRUE.
                this.continuation.g(Boolean.TRUE);
                return n_2.a;
            default:
                // The failure mode needs a Throwable argument, since it casts to Throwable before
                // logging.
                Throwable error = (Throwable) obj;
                Logger3.INSTANCE.logError(error, "fetch remote config failed");
                this.continuation.g(Boolean.FALSE);
                return n_2.a;
        }
    }
}
