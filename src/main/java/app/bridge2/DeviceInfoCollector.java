/*
 * Device facts for the get_user_details payload: advertising id, device and app info, free
 * storage, network type, screen size, last known location and the app standby bucket. Each
 * collector answers null (or an empty string) when the fact cannot be read.
 */
package app.bridge2;

import android.Manifest;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import org.json.JSONObject;

import campaign.DeviceServices;
import core.Logger3;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public final class DeviceInfoCollector {
    private DeviceInfoCollector() {
    }

    /**
     * Asks Google Play services for the advertising id. Any throwable, such as an unavailable
     * service, is logged at warn level rather than error and gives null, so the caller never sees
     * an exception.
     */
    public static JSONObject getAdvertisingInfo(Context context) {
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            if (info == null) {
                return null;
            }
            // "aid" holds the advertising id and "lat" the limit-ad-tracking flag, which the page
            // must honour when it uses the id.
            return new JSONObject().put("aid", info.getId()).put("lat", info.isLimitAdTrackingEnabled());
        } catch (Throwable t) {
            Logger3.logger.warn(t, "get advertising info failed");
            return null;
        }
    }

    /**
     * Reads only the static Build constants, so the context plays no part in the result.
     */
    public static JSONObject getDeviceInfo(Context context) {
        try {
            return new JSONObject()
                    .put("make", Build.MANUFACTURER)
                    .put("model", Build.MODEL)
                    .put("brand", Build.BRAND)
                    .put("osVersion", Build.VERSION.RELEASE)
                    .put("sdkInt", Build.VERSION.SDK_INT);
        } catch (Throwable t) {
            Logger3.logger.error(t, "get device info failed");
            return null;
        }
    }

    public static JSONObject getAppInfo(Context context) {
        try {
            // Flag 0 asks for no extra package data. An unknown package name throws
            // NameNotFoundException, which the Throwable handler turns into null.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return new JSONObject()
                    .put("packageName", context.getPackageName())
                    .put("versionName", info.versionName)
                    .put("versionCode", Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode);
        } catch (Throwable t) {
            Logger3.logger.error(t, "get app info failed");
            return null;
        }
    }

    public static JSONObject getStorageInfo() {
        try {
            // Measures the internal data partition, not external storage. Both values are byte
            // counts.
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            return new JSONObject()
                    .put("total", stat.getTotalBytes())
                    .put("available", stat.getAvailableBytes());
        } catch (Throwable t) {
            Logger3.logger.error(t, "get storage info failed");
            return null;
        }
    }

    /** WIFI, 4g, 3g, 2g or unknown; null without a connection. */
    public static String getNetworkType(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
            // No connectivity service, no active network, or a network that is not connected all
            // give null. This is kept apart from "unknown", which means connected over a type that
            // is not classified.
            if (info == null || !info.isConnected()) {
                return null;
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return "WIFI";
            }
            // Any transport other than Wi-Fi or mobile, such as ethernet or bluetooth, is reported
            // as "unknown".
            if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
                return "unknown";
            }
            // The mobile subtype picks the generation: HSPAP falls in the 3g group and LTE is the
            // only 4g value. NR and every unlisted subtype fall through to "unknown".
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return "2g";
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return "3g";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4g";
                default:
                    return "unknown";
            }
        } catch (Throwable t) {
            Logger3.logger.error(t, "get network type failed");
            return null;
        }
    }

    public static JSONObject getScreenSizeInfo(Context context) {
        try {
            // Uses the resources' current display metrics, so width and height follow the current
            // orientation. Density is the dpi bucket value, for example 480.
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            return new JSONObject()
                    .put("width", metrics.widthPixels)
                    .put("height", metrics.heightPixels)
                    .put("density", metrics.densityDpi);
        } catch (Throwable t) {
            Logger3.logger.error(t, "get screen size failed");
            return null;
        }
    }

    /**
     * Last known location of the best provider; null when not allowed, without permission or
     * without a fix.
     */
    public static JSONObject getLocationInfo(DeviceServices services, boolean allowed) {
        // The allowed flag is checked first, so no permission lookup happens when location is
        // turned off. After that, either the fine or the coarse permission is enough.
        if (!allowed || (!services.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                && !services.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION))) {
            return null;
        }
        LocationManager manager = services.getLocationManager();
        if (manager == null) {
            return null;
        }
        // A SecurityException from getLastKnownLocation, for example after a permission is
        // revoked, is caught below and gives null.
        try {
            Location best = null;
            // Only enabled providers are asked. The fix with the largest time wins: a gps fix at
            // 1000 and a network fix at 2000 give the network one. On equal times the first fix
            // seen is kept.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            if (best == null) {
                return null;
            }
            return new JSONObject()
                    .put("lat", best.getLatitude())
                    .put("lng", best.getLongitude())
                    .put("accuracy", best.getAccuracy())
                    .put("time", best.getTime());
        } catch (Throwable t) {
            Logger3.logger.error(t, "get location failed");
            return null;
        }
    }

    /** The standby bucket name, or an empty string below API 28 or when unknown. */
    public static String getAppStandbyBucket(Context context) {
        // The standby bucket API exists only from API 28, so older devices get the same empty
        // string as an unknown bucket.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return "";
        }
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (manager == null) {
            return "";
        }
        // The bucket value is mapped to a lowercase name. Any value not listed here gives an empty
        // string.
        switch (manager.getAppStandbyBucket()) {
            case UsageStatsManager.STANDBY_BUCKET_ACTIVE:
                return "active";
            case UsageStatsManager.STANDBY_BUCKET_WORKING_SET:
                return "working_set";
            case UsageStatsManager.STANDBY_BUCKET_FREQUENT:
                return "frequent";
            case UsageStatsManager.STANDBY_BUCKET_RARE:
                return "rare";
            case UsageStatsManager.STANDBY_BUCKET_RESTRICTED:
                return "restricted";
            default:
                return "";
        }
    }
}
