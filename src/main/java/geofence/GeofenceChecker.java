/*
 * Whether geofencing can run on this device: a location permission is granted and a location
 * provider is available.
 */
package geofence;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;

import campaign.DeviceServices;

public final class GeofenceChecker {
    public final Context context;
    public final DeviceServices services;

    public GeofenceChecker(Context context, DeviceServices services) {
        this.context = context;
        this.services = services;
    }

    /**
     * Either the fine or the coarse location permission is enough. Without both, the location
     * manager is not even queried.
     */
    public boolean isEnabled() {
        if (!services.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                && !services.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return false;
        }
        LocationManager manager = services.getLocationManager();
        // A missing location manager gives false. Otherwise GPS or network location being enabled
        // is enough.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * Rechecks permissions and providers on every call, with no cached result.
     */
    public boolean isJobRequirementsSatisfied() {
        return isEnabled();
    }

    /**
     * Returns the same check as isEnabled, boxed as a Boolean.
     */
    public Boolean collect() {
        return isEnabled();
    }
}
