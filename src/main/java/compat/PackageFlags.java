/*
 * Flag objects for the API 33 PackageManager lookups: GET_META_DATA for getApplicationInfo, and no
 * extra flags (0, as older API levels pass) for getPackageInfo.
 */
package compat;

import android.content.pm.PackageManager;

public final class PackageFlags {
    private PackageFlags() {
    }

    public static PackageManager.ApplicationInfoFlags getMetaDataFlags() {
        return PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA);
    }

    public static PackageManager.PackageInfoFlags getAll() {
        return PackageManager.PackageInfoFlags.of(0L);
    }
}
