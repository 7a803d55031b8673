/*
 * Client side of the geofence service binder.
 */
package ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class GeofenceServiceProxy implements GeofenceService {
    public final IBinder remote;

    public GeofenceServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void update(String json) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The token goes first so the service side can check the call is for this interface
            // before it reads the JSON string.
            data.writeInterfaceToken("com.minevel.sdk.geofence.IGeofenceService");
            data.writeString(json);
            // Code 4 selects update. Flags 0 make the call wait for the reply.
            remote.transact(4, data, reply, 0);
            // Rethrows here any exception the service wrote into the reply.
            reply.readException();
        } finally {
            // Both parcels are recycled even when transact or readException throws.
            reply.recycle();
            data.recycle();
        }
    }
}
