/*
 * Reads the consent: build() gives the stored data-tracking settings (defaults when none are
 * stored), getAllowed() answers whether location details may be collected, which needs the location
 * permission of the DeviceServices source.
 */
package privacy;

import android.Manifest;
import android.content.Context;

import org.json.JSONObject;

import app.profile.ConsentStore;
import campaign.DeviceServices;
import campaign.SdkUtils;
import consent.ConsentSettings;
import core.Logger3;

public final class ConsentBuilder {
    public final Context context;
    public final Object source;

    public ConsentBuilder(Context context, Object source) {
        this.context = context;
        this.source = source;
    }

    public ConsentSettings build() {
        ConsentSettings settings = new ConsentSettings();
        String stored = SdkUtils.getStringPreferenceOrDefault(context, ConsentStore.KEY, null);
        if (stored != null) {
            try {
                JSONObject json = new JSONObject(stored);
                settings.enabled = json.optBoolean("enabled", true);
                settings.adTrackingAllowed = json.optBoolean("adTrackingAllowed", true);
                settings.locationAllowed = json.optBoolean("locationAllowed", true);
            } catch (Throwable t) {
                Logger3.logger.error(t, "read data tracking config failed");
            }
        }
        return settings;
    }

    public Boolean getAllowed() {
        DeviceServices services = (DeviceServices) source;
        return services.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                || services.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
    }
}
