/*
 * Binder interface of the geofence service (another module; interface token
 * com.minevel.sdk.geofence.IGeofenceService): update takes the geofences as JSON (transaction 4).
 */
package ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface GeofenceService extends IInterface {
    void update(String json) throws RemoteException;
}
