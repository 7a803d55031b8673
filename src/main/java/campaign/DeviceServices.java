/*
 * Wraps a Context to check runtime permissions and look up the LocationManager. The Service
 * constructor keeps the service's application context, while the two-argument constructor stores
 * the context as given.
 */
package campaign;

import android.app.Service;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import h0.g_2;
import p4.A_2;

/**
 * Holds an application context for access to device services.
 */
public final class DeviceServices {

    public final Context context;

    public DeviceServices(Service service) {
        A_2.h(service);
        Context context = service.getApplicationContext();
        A_2.h(context);
        this.context = context;
    }

    /**
     * True only when the check returns PERMISSION_GRANTED.
     */
    public boolean hasPermission(String permission) {
        return g_2.a(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public LocationManager getLocationManager() {
        Object locationManager = context.getSystemService(Context.LOCATION_SERVICE);
        // Returns null when the system service is missing or of another type.
        return (locationManager instanceof LocationManager) ? (LocationManager) locationManager : null;
    }

    public DeviceServices(Context context, int variant) {
        this.context = context;
    }

}
