// Stand-in for Play services base/auth: GmsClient, the base of a client bound to a Play services service (g min apk version,
// o wraps the service binder, u its descriptor, v the start action; t gives the bound service).
// Play services are not rebuilt here: nothing binds, so t reports the client not connected.
package p4;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public abstract class i_2 implements n4.c_2 {
    public final Context context;
    public final Looper looper;
    public final int serviceId;
    public final q5.o_2 settings;
    private IInterface service;

    public i_2(Context context, Looper looper, int serviceId, q5.o_2 settings, o4.q_2 connectionListener, o4.q_2 failedListener) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.settings = settings;
    }

    public abstract int g();

    public abstract IInterface o(IBinder binder);

    public abstract String u();

    public abstract String v();

    public final synchronized IInterface t() {
        if (service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return service;
    }
}
