// Stand-in for Play services base: BasePendingResult (e sets the result, once; b makes the failed
// result for a Status).
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

public abstract class BasePendingResult {
    public final o4.s_2 client;
    private n4.l_2 result;

    protected BasePendingResult(o4.s_2 client) {
        this.client = client;
    }

    public abstract n4.l_2 b(Status status);

    public final synchronized void e(n4.l_2 result) {
        if (this.result != null) {
            throw new IllegalStateException("Results have already been set");
        }
        this.result = result;
    }
}
