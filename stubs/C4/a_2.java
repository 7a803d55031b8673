// Stand-in for Play services base/auth: binder proxy base of an AIDL interface (h descriptor; e sends a one-way call, d a call with
// a reply).
package C4;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class a_2 implements IInterface {
    public final IBinder remote;
    public final String h;

    public a_2(IBinder remote, String descriptor, int flags) {
        this.remote = remote;
        this.h = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public final void e(Parcel data, int code) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
        }
    }

    public final Parcel d(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
        }
    }
}
