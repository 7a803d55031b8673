/*
 * Stand-in for a store install-referrer AIDL interface (readable name): the bound service's binder.
 * The store's referrer calls themselves are not rebuilt.
 */
package app.referrer.api;

import android.os.IBinder;

public class ReferrerService {
    public final IBinder binder;

    public ReferrerService(IBinder binder) {
        this.binder = binder;
    }
}
